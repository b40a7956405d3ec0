/*
 * Declares one no-argument callback, finish, registered through FinishNotifier.
 */
package chart.draw;

public interface LoadingCallback {

    void finish();
}
