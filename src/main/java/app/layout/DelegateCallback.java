package app.layout;

import callbacks.Runnable2;

public final class DelegateCallback implements Runnable2 {
    public final ActivityHost host;

    public DelegateCallback(ActivityHost host) {
        this.host = host;
    }

    @Override
    public final void saveState() {
        ActivityHost host = this.host;
        ActivityDelegate delegate = host.getDelegate();
        delegate.prepare();
        // The delegate's saved state is consumed before it is restored.
        host.stateOwner.registry.consumeState("androidx:appcompat");
        delegate.restore();
    }
}
