/*
 * Receives a two-way dialog result: onConfirm after confirming, otherwise onCancel.
 */
package app.dialog;

public interface ConfirmCallback {

	void onConfirm();

	void onCancel();
}
