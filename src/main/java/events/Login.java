package events;

/** Posted on the event bus when the user logs in (true) or out (false). */
public class Login {
  private final boolean login;

  public Login(boolean login) {
    this.login = login;
  }

  public boolean getLogin() {
    return login;
  }
}
