/*
 * Declares holiday storage as coroutine-style methods, each taking a Continuation: bulk insert,
 * deleting a country's holidays up to a date, and lookups by country.
 */
package app.holiday.dao;

import app.holiday.model.DBHoliday;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import java.util.List;

public interface HolidayDao {
    Object insertHolidays(List<DBHoliday> holidays, Continuation<? super Unit> continuation);
    Object deleteHolidays(String countryCode, String beforeDate, Continuation<? super Unit> continuation);
    Object findHoliday(String countryCode, String date, Continuation<? super DBHoliday> continuation);
    Object findLatestHoliday(String countryCode, Continuation<? super DBHoliday> continuation);
}
