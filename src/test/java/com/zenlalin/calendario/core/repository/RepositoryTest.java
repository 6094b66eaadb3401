/*
 * Tests of ReminderRepository and BirthdayRepository over Realm storage, each starting from
 * TestSupport.reset. They cover lookup, in-place edits, how marking a reminder done moves it
 * between date-sorted lists, and deletion. They also cover the birthday calendar feed and reading
 * stored values back after Realm is initialised again.
 */
package com.zenlalin.calendario.core.repository;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.zenlalin.calendario.App;
import com.zenlalin.calendario.TestSupport;
import com.zenlalin.calendario.core.model.Birthdate;
import com.zenlalin.calendario.core.model.Reminder;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RepositoryTest {

    @Before
    public void setUp() {
        TestSupport.reset();
    }

    @Test
    public void reminderIsSavedFoundAndEditedInPlace() {
        String id = TestSupport.saveReminder("Dentist", 1000, 0, false).getId();

        Reminder found = ReminderRepository.getById(id);
        assertEquals("Dentist", found.getName());
        // The setter runs between beginTransaction and save. The count of 1 below shows that save
        // updates the stored row instead of adding a second one.
        ReminderRepository.beginTransaction();
        found.setName("Doctor");
        ReminderRepository.save(found);

        assertEquals(1, ReminderRepository.getCount());
        assertEquals("Doctor", ReminderRepository.getById(id).getName());
    }

    @Test
    public void doneMovesReminderBetweenSortedListsAndDeleteRemovesIt() {
        // Saved out of date order (3000, 1000, 2000), so the lists below prove they sort by date
        // and not by insertion.
        TestSupport.saveReminder("Third", 3000, 0, false);
        String firstId = TestSupport.saveReminder("First", 1000, 0, false).getId();
        TestSupport.saveReminder("Second", 2000, 0, false);

        ReminderRepository.done(ReminderRepository.getById(firstId), true);
        assertEquals(Arrays.asList("Second", "Third"), names(ReminderRepository.getAllUndone()));
        assertEquals(Arrays.asList("First"), names(ReminderRepository.getAllDone()));
        // getAll lists the undone reminders first, by date, then the done ones.
        assertEquals(Arrays.asList("Second", "Third", "First"), names(ReminderRepository.getAll()));

        ReminderRepository.delete(ReminderRepository.getById(firstId));
        assertNull(ReminderRepository.getById(firstId));
        assertTrue(ReminderRepository.getAllDone().isEmpty());
        assertEquals(2, ReminderRepository.getCount());
    }

    @Test
    public void birthdaysAreSortedFedForEveryYearAndDeleted() {
        String laterId = TestSupport.saveBirthday("Bea", 5000, 0).getId();
        TestSupport.saveBirthday("Ana", 2000, 0);

        List<Birthdate> all = BirthdayRepository.getAll();
        assertEquals("Ana", all.get(0).getName());
        assertEquals("Bea", all.get(1).getName());
        // 14 is two birthdays times one entry for each of the seven years 2014 to 2020, the span
        // the calendar test also checks.
        assertEquals(14, BirthdayRepository.getFeed().size());

        BirthdayRepository.delete(BirthdayRepository.getById(laterId));
        assertEquals(1, BirthdayRepository.getCount());
        // Deleting the only remaining birthday must leave hasBirthdays false.
        BirthdayRepository.delete(BirthdayRepository.getAll().get(0));
        assertFalse(BirthdayRepository.hasBirthdays());
    }

    @Test
    public void dataSurvivesRestart() {
        // The name mixes a tab, a literal backslash-n and a real newline, to show the text comes
        // back unchanged.
        Reminder reminder = TestSupport.saveReminder("Tea\tat 5\\n\n", 1000, 0, false);
        ReminderRepository.done(ReminderRepository.getById(reminder.getId()), true);
        String birthdayId = TestSupport.saveBirthday("Ana", 2000, 0).getId();

        // Initialising Realm again stands for an app restart; the reads below must come from
        // storage.
        Realm.init(App.getContext());

        Reminder read = ReminderRepository.getById(reminder.getId());
        // A distinct instance, so the values below were read back and not taken from the object
        // held in memory.
        assertNotSame(reminder, read);
        assertEquals("Tea\tat 5\\n\n", read.getName());
        assertEquals(1000, read.getDate());
        assertTrue(read.isDone());
        assertEquals(2000, BirthdayRepository.getById(birthdayId).getDate());
        assertEquals(2, ReminderRepository.getCount() + BirthdayRepository.getCount());
    }

    private static List<String> names(List<Reminder> reminders) {
        List<String> names = new ArrayList<>();
        for (Reminder reminder : reminders)
            names.add(reminder.getName());
        return names;
    }
}
