/*
 * Keeps named locks as persisted Lock entities reached through LockDao. acquireLock creates or
 * reuses the row for a name and marks it locked with a message and time. If the lock is already
 * held, it returns a DTO describing the current holder. A null return therefore means the caller
 * got the lock. releaseLock clears the flag, and isLocked reads it.
 */
package com.dratania.lsps.stdlib;

import com.dratania.lsps.common.Assert;
import com.dratania.lsps.common.RightsAllowed;
import com.dratania.lsps.common.SecureAndLoggingService;
import com.dratania.lsps.engine.dto.Lock;
import com.dratania.lsps.engine.ejb.LockServiceLocal;
import com.dratania.lsps.engine.ejb.LockServiceRemote;
import com.dratania.lsps.stdlib.dao.LockDao;

import java.util.Date;

import javax.annotation.security.PermitAll;
import javax.ejb.EJB;
import javax.ejb.Stateless;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Stateless @PermitAll
public class LockServiceBean extends SecureAndLoggingService implements LockServiceLocal, LockServiceRemote {
    private static Logger log = LoggerFactory.getLogger(LockServiceBean.class.getName());

    @EJB
    private LockDao lockDao;

    public LockServiceBean() {
    }

    public LockServiceBean(LockDao lockDao) {
        this.lockDao = Assert.checkNotNull(lockDao, "lockDao");
    }

    @Override
    @RightsAllowed("Lock:Manage")
    public Lock acquireLock(String lockName, String message) {
        // A null name returns null, the same value as a successful acquire.
        if (lockName == null) {
            return null;
        }
        
        com.dratania.lsps.stdlib.entity.Lock le = lockDao.findById(lockName);

        if (le != null) {
            // Already held: return the holder's message and date; the stored row is left
            // unchanged.
            if (le.isLocked()) {
                return new Lock(lockName, le.getMessage(), le.isLocked(), le.getLockDate());
            } else {
                // An existing but released row is reused by changing the found entity in place,
                // without calling persist.
                le.setLocked(true);
                le.setMessage(message);
                le.setLockDate(new Date());
                return null;
            }
        } else {
            // The first use of a name creates its row already locked.
            lockDao.persist(new com.dratania.lsps.stdlib.entity.Lock(lockName, message, new Date(), true));
            return null;
        }
    }

    @Override
    @RightsAllowed("Lock:Manage")
    public void releaseLock(String lockName) {
        com.dratania.lsps.stdlib.entity.Lock le = lockDao.findById(lockName);
        // Releasing an unknown name is not an error; it is only logged at debug.
        if (le == null) {
            log.debug("Releasing non existing lock, lockname:" + lockName);
        } else {
            le.setLocked(false);
            // The date is also set on release, so it records the last change, not only the last
            // acquire.
            le.setLockDate(new Date());
        }
    }

    @RightsAllowed("Lock:Manage")
    public boolean isLocked(String lockName) {
        com.dratania.lsps.stdlib.entity.Lock le = lockDao.findById(lockName);
        // A name with no row counts as unlocked.
        return le != null && le.isLocked();
    }
}
