package com.zenlalin.calendario.ui.birthday;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.app.Dialog;

import com.zenlalin.calendario.R;
import com.zenlalin.calendario.TestSupport;
import com.zenlalin.calendario.core.model.Birthdate;
import com.zenlalin.calendario.core.repository.BirthdayRepository;
import com.zenlalin.calendario.ui.birthday.activity.BirthdayActivity;
import com.zenlalin.calendario.ui.home.activity.MainActivity;

import java.io.FileOutputStream;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ZzShotsTmp {
    static void shot(View w, String f) throws Exception {
        Bitmap b = Bitmap.createBitmap(w.getWidth(), w.getHeight(), Bitmap.Config.ARGB_8888);
        w.draw(new Canvas(b));
        try (FileOutputStream o = new FileOutputStream(f)) { b.compress(Bitmap.CompressFormat.PNG, 100, o); }
    }
    static void store(String n, int m, int d, long notif) {
        Calendar c = Calendar.getInstance(); c.set(Calendar.MONTH, m); c.set(Calendar.DAY_OF_MONTH, d);
        Birthdate b = new Birthdate(); b.setName(n); b.setDate(c.getTimeInMillis()); b.setNotification(notif);
        BirthdayRepository.beginTransaction(); BirthdayRepository.save(b);
    }
    @Test
    public void shots() throws Exception {
        TestSupport.reset();
        store("Ana Souza", 11, 20, 1000); store("Bruno", 11, 28, 0); store("Carla", 0, 5, 0); store("Diego", 5, 5, 7);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("OPEN_MENU", "BirthdaysFragment")).setup().get();
        ShadowLooper.idleMainLooper();
        shot(main.getWindow().getDecorView(), "/tmp/b_tab.png");
        View month = main.findViewById(R.id.month);
        ((RecyclerView) month).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        Dialog d = ShadowDialog.getLatestDialog();
        shot(d.getWindow().getDecorView(), "/tmp/b_sheet.png");
        BirthdayActivity e = Robolectric.buildActivity(BirthdayActivity.class, BirthdayActivity.newIntent(BirthdayRepository.getAll().get(2).getId())).setup().get();
        ShadowLooper.idleMainLooper();
        shot(e.getWindow().getDecorView(), "/tmp/b_edit.png");
    }
}
