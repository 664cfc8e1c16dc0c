package app.login;

/**
 * The login service the SDK hands out (LoginService.getService()).
 */
public interface LoginApi extends LoginClient {
}
