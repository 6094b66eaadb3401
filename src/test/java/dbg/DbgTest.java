package dbg;

import com.zenlalin.calendario.core.model.EventDay;
import com.zenlalin.calendario.core.repository.days.DaysRepository;
import java.util.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DbgTest {
    @Test
    public void dump() {
        for (Locale l : new Locale[]{new Locale("pt", "BR"), Locale.US, Locale.GERMANY, Locale.FRANCE, Locale.UK}) {
            Locale.setDefault(l);
            List<EventDay> all = new ArrayList<>();
            all.addAll(DaysRepository.getHolidays()); all.addAll(DaysRepository.getCommemoratives()); all.addAll(DaysRepository.getSeasons());
            StringBuilder sb = new StringBuilder(l + ":\n");
            for (int y = 2013; y <= 2021; y++) {
                sb.append(y).append(' ');
                for (int m = 1; m <= 12; m++) {
                    int n = 0; for (EventDay d : all) if (d.year == y && d.month == m) n++;
                    sb.append(n).append(' ');
                }
                sb.append('\n');
            }
            Calendar c = Calendar.getInstance();
            for (EventDay d : all) if (d.year == 2020 && d.month == 12) { c.setTimeInMillis(d.getTime()); sb.append("  ").append(d.name).append(' ').append(d.type).append(' ').append(c.getTime()).append('\n'); }
            System.out.println(sb);
        }
    }
}
