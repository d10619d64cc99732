/*
 * Declares coroutine-style data access for stored addresses: each call takes a Continuation for
 * its result, and the Object return is either that result or a suspension marker.
 */
package address.dao;

import address.model.DbAddress;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface AddressDao {
    Object delete(DbAddress addressEntity, Continuation<? super Unit> continuation);
    Object insert(DbAddress addressEntity, Continuation<? super Long> continuation);
    Object updateAll(List<DbAddress> addressEntitys, Continuation<? super Unit> continuation);

    Object getAll(Continuation<? super List<DbAddress>> continuation);
}
