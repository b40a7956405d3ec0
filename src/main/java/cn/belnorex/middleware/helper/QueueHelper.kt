/*
 * Declares a generic QueueHelper with a nested Node type and two static lookups that accept any
 * QueueHelper and return a Node or a Queue.
 */
package cn.belnorex.middleware.helper

import java.util.Queue

class QueueHelper<T> {

    class Node<T>

    companion object {
        @JvmStatic
        fun getHead(helper: QueueHelper<*>): Node<*> {
            throw NullPointerException()
        }

        @JvmStatic
        fun getQueue(helper: QueueHelper<*>): Queue<*> {
            throw NullPointerException()
        }
    }
}
