package com.dratania.lsps.common;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Označuje metódy, ktoré sa majú opakovane volať v prípade zlyhania optimistického zámku.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface RetryOptimisticLockException {

}
