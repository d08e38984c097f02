/*
 * Applies a ScopeContext by passing it the owner's outer object through accept, then returns what
 * that outer object's resultValue computes, in that order.
 */
package coroutine;

import function.ConfigBlock;

import scope.ScopeContext;

public final class ScopeInvoker implements ConfigBlock {
    public final ScopeHost.Loader owner;

    public ScopeInvoker(ScopeHost.Loader owner) {
        this.owner = owner;
    }

    @Override // function.ConfigBlock
    public final Object apply(Object obj) {
        ScopeContext scopeContext = (ScopeContext) obj;
        scopeContext.accept(this.owner.outer);
        return this.owner.outer.resultValue.compute();
    }
}
