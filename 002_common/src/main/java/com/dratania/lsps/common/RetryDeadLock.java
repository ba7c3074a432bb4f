package com.dratania.lsps.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Označuje metódy, ktoré sa majú opakovane volať v prípade deadlocku v DB.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RetryDeadLock {

}
