/*
 * Annotation visitor for a binary class that sets the shared FlowOwner's matched flag when it
 * meets the LinkViewModel annotation.
 */
package events;

import meta.LinkViewModel;

import app.support.EventDispatcher;
import app.support.FlowOwner;

import binary.BinaryClass;

import names.ClassId;

import sources.SourceRef;

public final class FlowEventListener implements BinaryClass.Visitor {
    public final FlowOwner owner;
    public FlowEventListener(FlowOwner flowOwner) {
        owner = flowOwner;
    }

    @Override
    public void visitEnd() {
    }

    @Override
    public BinaryClass.ArgumentVisitor visitAnnotation(ClassId annotationClassId, SourceRef sourceElement) {
        if (EventDispatcher.areEqual(annotationClassId, LinkViewModel.CLASS_ID)) {
            // The flag is only ever set here, never cleared, so one match stays true whatever
            // annotations follow.
            owner.matched = true;
        }
        // Returning null means no argument visitor is supplied for any annotation.
        return null;
    }
}
