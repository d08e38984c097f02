/*
 * Base dispatcher whose subclasses return a LookupScope for a ScopeContext, with or without a
 * TypeValue.
 */
package coroutine;

import dispatch.Dispatcher;

import lookup.LookupScope;

import scope.ScopeContext;

import types.TypeValue;

public abstract class BaseDispatcher implements Dispatcher {
    public abstract LookupScope subscribe(ScopeContext scopeContext);

    public abstract LookupScope subscribeWith(TypeValue typeValue, ScopeContext scopeContext);
}
