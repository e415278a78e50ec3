/*
 * Forwards every value from an androidx.lifecycle Observer callback straight to a LambdaAdapter
 * and discards its result.
 */
package app.bridge;

import androidx.lifecycle.Observer;

public final class InvokeConsumer implements Observer {
    public final LambdaAdapter delegate;

    public InvokeConsumer(LambdaAdapter lambdaAdapter) {
        this.delegate = lambdaAdapter;
    }

    @Override
    public final void onChanged(Object obj) {
        this.delegate.invoke(obj);
    }
}
