package com.special.synthesize.essential

import org.greenrobot.eventbus.EventBus

/**
 * 事件：path 为接收方的路由，action 为动作，data 为携带的数据
 */
class EventAny(val path: String, val action: String, val data: Any?) {

    companion object {

        /**
         * Posts on the default EventBus; every registered BaseActivity and BaseFragment receives it
         * and filters by path and action itself.
         */
        fun post(path: String, action: String, data: Any?) {
            EventBus.getDefault().post(EventAny(path, action, data))
        }
    }
}
