package app.update.task;

/**
 * Only a holder for the nested TaskInfo type, which has no members.
 */
public final class TaskRegistry {
    /** What a registry entry describes; SdkConfig keeps a shared one. */
    public static class TaskInfo {
    }
}
