/*
 * Receives the non-empty text EditTextDialog accepts when OK is pressed.
 */
package app.dialog;

public interface TextEntryCallback {
	void onSubmit(String text);
}
