/*
 * Provides one shared MAIN instance that holds a Poster, created together with the main thread's
 * Looper and exposed through the public poster field.
 */
package app.feature;

import android.os.Looper;

import app.dispatch.Poster;

public final class MainThreadPoster {

    public static final MainThreadPoster MAIN =
            new MainThreadPoster(new Poster(24), Looper.getMainLooper());

    public final Poster poster;

    public MainThreadPoster(Poster poster, Looper mainLooper) {
        this.poster = poster;
    }
}
