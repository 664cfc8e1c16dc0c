/*
 * Two exits the host activity implements; the activity decides what each one does.
 */
package smsauth;

/**
 * Implemented by the host activity: the ways out of the PIN entry when no code arrived.
 */
public interface CodeErrorListener {
    void returnToFirstStep();

    void openHelpPage();
}
