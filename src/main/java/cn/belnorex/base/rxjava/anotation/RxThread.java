/*
 * Three constants naming a thread choice: UNSPECIFIC, MAIN or WORKER.
 */
package cn.belnorex.base.rxjava.anotation;

public enum RxThread {
    UNSPECIFIC,
    MAIN,
    WORKER,
}
