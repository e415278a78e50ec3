/*
 * Shared factory instances, each built once with a fixed mode. TripleProvider mode 2 calls three
 * of them and discards the results before reading the descriptor constants itself.
 */
package app.provider;

import app.core.ModeProvider;

import app.media.MultiFactory;

public abstract class ProviderConstants {
  public static final ModeProvider callbackFactory = new ModeProvider(4);
  public static final q2.g_2 bufferFactory = new q2.g_2(4);
  public static final MultiFactory pollerFactory = new MultiFactory(4);
  public static final t3.b_2 disableNotificationValueFactory = new t3.b_2(4);
  public static final u3.a_2 enableIndicationValueFactory = new u3.a_2(4);
  public static final ModeProvider notificationValueFactory = new ModeProvider(5);
}
