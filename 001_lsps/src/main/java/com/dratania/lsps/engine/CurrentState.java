package com.dratania.lsps.engine;

/**
 * All attributes in this class are bound to the current running thread,
 * if the thread is created, the attributes return their default values.
 */
public class CurrentState {

    /**
     * Each thread has its own data, so flags set during one interpretation do not reach other
     * threads.
     */
    private static ThreadLocal<CommonRuntimeData> commonData = new ThreadLocal<CommonRuntimeData>();

    /**
     * Created lazily per thread and never removed, so pooled threads keep the value set by their
     * previous task.
     */
    public static CommonRuntimeData getCommonData() {
        CommonRuntimeData data = commonData.get();
        if (data == null) {
            data = new CommonRuntimeData();
            commonData.set(data);
        }
        return data;
    }

    /**
     * Sets flag whether registering of process instance that waits for shared record(Process Data) is allowed.
     */
    public static void setRegisterWaitingForSharedRecordChange(boolean value) {
        CurrentState.getCommonData().setRegisterWaitingFor(value);
    }

    /**
     * Indicates if process instances should be registered for SharedRecord change.
     *
     * @return if waiting for shared record should be registered.
     */
    public static boolean isRegisterWaitingForSharedRecordChange() {
        return CurrentState.getCommonData().isRegisterWaitingFor();
    }
}
