package resources;

/**
 * These are compile-time constants that Java inlines into callers, so changing one requires
 * recompiling every user.
 */
public final class ResourceIds {
  public static final int firstId = 2131558456;

  public static final int secondId = 2131558457;

  public static final int thirdId = 2131558472;

  public static final int fourthId = 2131559446;
}
