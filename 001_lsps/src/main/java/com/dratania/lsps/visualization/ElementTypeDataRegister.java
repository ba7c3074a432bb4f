/*
 * Static registry mapping modeler element classes to a ProcessElementType, and each type to a
 * background color string with a width and height. The static block fills both maps once when the
 * class loads, through register. find turns an element's class into a type by checking
 * assignability, and getColor, getWidth and getHeight then read the stored Data for that type.
 * Both maps are written only during this initialization.
 */
package com.dratania.lsps.visualization;

import com.dratania.lsps.modeler.diagram.TextAnnotation;
import com.dratania.lsps.modeler.gbpmn.AchieveGoal;
import com.dratania.lsps.modeler.gbpmn.CancelEndEvent;
import com.dratania.lsps.modeler.gbpmn.CancelIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.CatchSignalIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.ConditionalIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.ConditionalStartEvent;
import com.dratania.lsps.modeler.gbpmn.ErrorEndEvent;
import com.dratania.lsps.modeler.gbpmn.ErrorIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.ExclusiveGateway;
import com.dratania.lsps.modeler.gbpmn.Lane;
import com.dratania.lsps.modeler.gbpmn.MaintainGoal;
import com.dratania.lsps.modeler.gbpmn.NoneStartEvent;
import com.dratania.lsps.modeler.gbpmn.ParallelGateway;
import com.dratania.lsps.modeler.gbpmn.Plan;
import com.dratania.lsps.modeler.gbpmn.Pool;
import com.dratania.lsps.modeler.gbpmn.ReusableSubprocess;
import com.dratania.lsps.modeler.gbpmn.SignalStartEvent;
import com.dratania.lsps.modeler.gbpmn.SimpleEndEvent;
import com.dratania.lsps.modeler.gbpmn.Subprocess;
import com.dratania.lsps.modeler.gbpmn.Task;
import com.dratania.lsps.modeler.gbpmn.TerminateEndEvent;
import com.dratania.lsps.modeler.gbpmn.ThrowSignalIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.TimerIntermediateEvent;
import com.dratania.lsps.modeler.gbpmn.TimerStartEvent;
import com.dratania.lsps.visualization.dto.ProcessElementType;

import java.util.HashMap;
import java.util.Map;

public class ElementTypeDataRegister {

    /**
     * Keyed by class; find walks these keys, so a lookup also succeeds for subclasses of a
     * registered class, not just exact keys.
     */
    private static Map<Class<?>, ProcessElementType> elementTypes = new HashMap<>();
    /**
     * One Data entry per registered type; a later register call with the same type replaces it.
     */
    private static Map<ProcessElementType, Data> data = new HashMap<>();

    static {
        // Sizes come per family: events and goals 42x42, tasks and subprocesses 130x75, gateways
        // 64x64, pools and lanes 100x100, plans 48x38 and text annotations 130x62; each family
        // shares one color.
        register(ConditionalStartEvent.class, ProcessElementType.CONDITIONAL_START_EVENT, "187,227,93", 42, 42);
        register(NoneStartEvent.class, ProcessElementType.NONE_START_EVENT, "187,227,93", 42, 42);
        register(SignalStartEvent.class, ProcessElementType.SIGNAL_START_EVENT, "187,227,93", 42, 42);
        register(TimerStartEvent.class, ProcessElementType.TIMER_START_EVENT, "187,227,93", 42, 42);
        register(ConditionalIntermediateEvent.class, ProcessElementType.CONDITIONAL_INTERMEDIATE_EVENT, "255,173,65", 42, 42);
        register(ThrowSignalIntermediateEvent.class, ProcessElementType.THROW_SIGNAL_INTERMEDIATE_EVENT, "255,173,65", 42, 42);
        register(CatchSignalIntermediateEvent.class, ProcessElementType.CATCH_SIGNAL_INTERMEDIATE_EVENT, "255,173,65", 42, 42);
        register(TimerIntermediateEvent.class, ProcessElementType.TIMER_INTERMEDIATE_EVENT, "255,173,65", 42, 42);
        register(CancelIntermediateEvent.class, ProcessElementType.CANCEL_INTERMEDIATE_EVENT, "255,173,65", 42, 42);
        register(ErrorIntermediateEvent.class, ProcessElementType.ERROR_INTERMEDIATE_EVENT, "255,173,65", 42, 42);
        register(CancelEndEvent.class, ProcessElementType.CANCEL_END_EVENT, "255,65,65", 42, 42);
        register(ErrorEndEvent.class, ProcessElementType.ERROR_END_EVENT, "255,65,65", 42, 42);
        register(SimpleEndEvent.class, ProcessElementType.SIMPLE_END_EVENT, "255,65,65", 42, 42);
        register(TerminateEndEvent.class, ProcessElementType.TERMINATE_END_EVENT, "255,65,65", 42, 42);
        register(Task.class, ProcessElementType.TASK, "93,165,227", 130, 75);
        register(Subprocess.class, ProcessElementType.SUBPROCESS, "93,165,227", 130, 75);
        register(ReusableSubprocess.class, ProcessElementType.REUSABLE_SUBPROCESS, "93,165,227", 130, 75);
        register(ExclusiveGateway.class, ProcessElementType.EXCLUSIVE_GATEWAY, "227,93,178", 64, 64);
        register(ParallelGateway.class, ProcessElementType.PARALLEL_GATEWAY, "227,93,178", 64, 64);
        register(Pool.class, ProcessElementType.POOL, "255,236,69", 100, 100);
        register(Lane.class, ProcessElementType.LANE, "255,236,69", 100, 100);
        register(AchieveGoal.class, ProcessElementType.ACHIEVE_GOAL, "104,227,93", 42, 42);
        register(MaintainGoal.class, ProcessElementType.MAINTAIN_GOAL, "104,227,93", 42, 42);
        register(Plan.class, ProcessElementType.PLAN, "255,255,65", 48, 38);
        register(TextAnnotation.class, ProcessElementType.TEXT_ANNOTATION, "235,235,235", 130, 62);
    }

    /**
     * Writes both maps together, so every type that find can return also has a Data entry;
     * registering the same class or type again overwrites the earlier entry.
     */
    private static void register(Class<?> clazz, ProcessElementType type, String color, int width, int height) {
        elementTypes.put(clazz, type);
        data.put(type, new Data(color, width, height));
    }

    /**
     * Finds a process element type registered for the given class or one of its supertypes.
     * 
     * @param clazz Class of some element.
     * @return Process element type or <code>null</code> if the type cannot be determined.
     */
    public static ProcessElementType find(Class<?> clazz) {
        // Iteration order of a HashMap is unspecified, so when clazz is assignable to more than
        // one registered class, which type is returned does not depend on registration order. A
        // registered class matches its own key, since isAssignableFrom is true for identical
        // classes, and a null clazz throws NullPointerException here.
        for (Class<?> typeClass: elementTypes.keySet()) {
            if (typeClass.isAssignableFrom(clazz)) {
                return elementTypes.get(typeClass);
            }
        }
        // Reached when no registered class is clazz itself or one of its supertypes.
        return null;
    }

    public static String getColor(ProcessElementType type) {
        // A type that was never registered, or null, makes data.get return null and this call
        // throw NullPointerException; getWidth and getHeight behave the same way.
        return data.get(type).getBackgroundColor();
    }

    public static int getWidth(ProcessElementType type) {
        // Example: find(Task.class) yields TASK, for which this returns 130 and getHeight returns
        // 75.
        return data.get(type).getWidth();
    }

    public static int getHeight(ProcessElementType type) {
        return data.get(type).getHeight();
    }

    /**
     * Immutable holder for one type's color and size. Being private, it is reachable only through
     * the static getters above.
     */
    private static class Data {

        private final String backgroundColor;
        private final int width;
        private final int height;

        private Data(String backgroundColor, int width, int height) {
            this.backgroundColor = backgroundColor;
            this.width = width;
            this.height = height;
        }

        private String getBackgroundColor() {
            return backgroundColor;
        }

        private int getWidth() {
            return width;
        }

        private int getHeight() {
            return height;
        }

    }

}
