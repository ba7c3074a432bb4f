/*
 * Creates the timer-specific TimerInterpreterStackTrace for each stack trace that is started from
 * a root element.
 */
package com.dratania.lsps.lang;

import com.dratania.lsps.lang.timer.TimerInterpreterStackTrace;

public class TimerInterpreterStackTraceFactory implements InterpreterStackTraceFactory
{
    @Override
    public InterpreterStackTrace createStackTrace(InterpreterStackTraceElement root)
    {
        return new TimerInterpreterStackTrace(root);
    }
}
