package com.dratania.lsps.activeuser;

import static org.junit.Assert.assertEquals;

import com.dratania.lsps.engine.dao.jpa.JpaActiveUsersTrackDao;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;

import org.junit.Test;

/**
 * Stored tracks are read back through the DAO and the overlapping records of a user are merged.
 */
public class ActiveUsersTest {

    @Test
    public void storedTracksAreReadAndMerged() throws Exception {
        // two stored tracks; alice is active across their border, bob only in the first
        final ActiveUsersTrackEntity first = stored(new ActiveUsersTrack(new Date(0), new Date(100),
                Arrays.asList(new ActiveUserRecord("alice", 10, 110), new ActiveUserRecord("bob", 20, 30))));
        final ActiveUsersTrackEntity second = stored(new ActiveUsersTrack(new Date(100), new Date(200),
                Arrays.asList(new ActiveUserRecord("alice", 90, 150))));

        final JpaActiveUsersTrackDao dao = new JpaActiveUsersTrackDao();
        set(dao, "em", entityManager(Arrays.asList(first, second)));
        final ActiveUserServiceBean service = new ActiveUserServiceBean();
        set(service, "activeUserTrackDao", dao);

        final List<ActiveUserRecord> records = service.getActiveUsers(new Date(0), new Date(200)).getUserRecords();

        assertEquals(2, records.size());
        final ActiveUserRecord alice = records.get(0).getUserId().equals("alice") ? records.get(0) : records.get(1);
        assertEquals(10, alice.getStart());
        assertEquals(150, alice.getEnd());
    }

    private static ActiveUsersTrackEntity stored(final ActiveUsersTrack track) throws Exception {
        return new ActiveUsersTrackEntity(track.getStart(), track.getEnd(), new ActiveUsersTrackMarshaller().marshall(track));
    }

    private static EntityManager entityManager(final List<?> result) {
        final Query query = (Query) Proxy.newProxyInstance(Query.class.getClassLoader(), new Class<?>[] {Query.class},
                new InvocationHandler() {
                    @Override
                    public Object invoke(final Object proxy, final Method method, final Object[] args) {
                        return method.getName().equals("getResultList") ? result : proxy;
                    }
                });
        return (EntityManager) Proxy.newProxyInstance(EntityManager.class.getClassLoader(),
                new Class<?>[] {EntityManager.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(final Object proxy, final Method method, final Object[] args) {
                        return query;
                    }
                });
    }

    private static void set(final Object target, final String name, final Object value) throws Exception {
        final Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
