package com.bytedance.eai.xspace.mvvm

/**
 * NET_INIT is the default status of a new NetWorkEvent.
 */
enum class NetWorkStatus {

    //初始状态
    NET_INIT,

    //显示正在加载中的界面
    NET_SHOW_LOADING,

    //隐藏正在加载中的界面
    NET_HIDDEN_LOADING,

    //界面加载完成后，数据为空时显示
    NET_SHOW_EMPTY_VIEW,

    //网络问题引起的错误时显示
    NET_WORK_ERROR,

    //界面加载完成后，服务器出错
    NET_SERVER_ERROR,

    //界面加载完成
    NET_LOAD_SUCCESS

}
