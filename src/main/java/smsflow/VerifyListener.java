/*
 * The one callback the PIN page calls from both its next button and its keyboard send action.
 */
package smsflow;

/**
 * Implemented by the host activity to receive the PIN the user typed, as typed.
 */
public interface VerifyListener {
    void submitPinCode(String pinCode);
}
