/*
 * One visit overload per concrete template; visitBy passes this, so the overload is chosen by the
 * caller's class.
 */
package com.fenvetro.dxmarket.api.editor.template;

public interface OrderTemplateVisitor {
    public void visit(LimitOrderTemplateTO to);

    public void visit(MarketOrderTemplateTO to);

    public void visit(StopOrderTemplateTO to);

    public void visit(PositionOrderTemplateTO to);

    public void visit(LimitAttachOrderTemplateTO to);

    public void visit(StopAttachOrderTemplateTO to);

    public void visit(ProtectedOrderTemplateTO to);
}
