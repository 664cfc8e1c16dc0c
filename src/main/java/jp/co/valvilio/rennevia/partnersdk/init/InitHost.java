/*
 * Empty marker type for the screen that InitPresenter drives and casts to RPCInitActivity.
 */
package jp.co.valvilio.rennevia.partnersdk.init;

interface InitHost {}
