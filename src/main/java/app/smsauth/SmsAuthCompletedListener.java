/*
 * Callback the host of SmsAuthCompletedFragment must implement; onAttach checks this with a cast.
 */
package app.smsauth;

public interface SmsAuthCompletedListener {

    void onSmsAuthCompleted();
}
