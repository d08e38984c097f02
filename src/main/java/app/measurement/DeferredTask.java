package app.measurement;

/**
 * Runnable that, when run, asks the owner of the stored ServiceBinding to run its pending work.
 */
public final class DeferredTask implements Runnable {

    public final ServiceBinding binding;

    public DeferredTask(ServiceBinding binding, boolean flag) {
        this.binding = binding;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.binding.owner.runPending();
    }
}
