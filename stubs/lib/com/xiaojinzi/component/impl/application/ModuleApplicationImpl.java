// Stands for xiaojinzi Component 1.x ModuleApplicationImpl (not served by any registry): base of the generated module classes.
package com.xiaojinzi.component.impl.application;

public abstract class ModuleApplicationImpl {
    public abstract String getHost();

    /** Gathers the module's application-lifecycle classes; the generated modules here have none. */
    public void initList() {
    }

    public int getPriority() {
        return 0;
    }
}
