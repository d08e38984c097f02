/*
 * Runs on the container's worker thread and passes a conditional property, with its app info, to
 * the container. A null attribute value means the property is removed; any other value means it is
 * set.
 */
package app.measurement;

public final class ConditionalDispatchTask implements Runnable {
    public final MeasurementBinder owner;
    public final ConditionalProperty entry;
    public final AppInfo request;

    public ConditionalDispatchTask(MeasurementBinder binder, ConditionalProperty property, AppInfo appInfo) {
        this.owner = binder;
        this.entry = property;
        this.request = appInfo;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MeasurementBinder binder = this.owner;
        binder.container.checkOnWorker();
        ConditionalProperty property = this.entry;
        Object value = property.attribute.getValue();
        AppServiceContainer container = binder.container;
        AppInfo appInfo = this.request;
        // Null is the removal signal, so a property whose attribute holds a value is always set,
        // never removed.
        if (value == null) {
            container.removeConditionalProperty(property, appInfo);
        } else {
            container.setConditionalProperty(property, appInfo);
        }
    }
}
