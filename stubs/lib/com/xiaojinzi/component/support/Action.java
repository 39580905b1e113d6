// Stands for xiaojinzi Component 1.x Action (not served by any registry).
package com.xiaojinzi.component.support;

public interface Action {
    void run();
}
