package retrofit2;

/**
 * Runnable posted to deliver a call result; kind 0 reports a failure, with d as the Throwable, and
 * any other kind a success, with d as the Response.
 */
public final class a implements Runnable {
    public final int a;
    public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 b;
    public final Callback c;
    public final Object d;

    public a(DefaultCallAdapterFactory$ExecutorCallbackCall$1 o, Callback callback, Object o1, int i) {
        a = i;
        b = o;
        c = callback;
        d = o1;
    }

    @Override
    public final void run() {
        switch (a) {
            case 0:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.a(b, c, (Throwable) d);
                return;
            default:
                DefaultCallAdapterFactory$ExecutorCallbackCall$1.b(b, c, (Response) d);
                return;
        }
    }
}
