/*
 * Lists the load and initialisation states a component reports through onComponentStateChanged.
 */
package com.bytedance.eai.interact.model

enum class InteractComponentState {

    /**
     * 需要初始化状态
     */

    NEED_INIT,
    /**
     * 初始化完毕
     */

    INIT_FINISH,
    /**
     *  加载失败
     */

    LOAD_FAILED,
    /**
     * 加载中
     */

    LOADING,
    /**
     * 加载成功
     */

    LOAD_SUCCESS;
}
