/*
 * Holds the two views of the changelog layout, found once by id. inflate builds the layout and
 * then the binding, and getRoot returns the inflated root for the activity to use as its content.
 */
package databinding;

import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zenlalin.calendario.R;

/**
 * View binding of the activity_changelog layout, written by hand as the ButterKnife bindings are.
 */
public final class ActivityChangelogBinding {

    private final View rootView;

    public final Toolbar toolbar;

    public final TextView changelogText;

    private ActivityChangelogBinding(View rootView) {
        this.rootView = rootView;
        this.toolbar = rootView.findViewById(R.id.toolbar);
        this.changelogText = rootView.findViewById(R.id.changelog_text);
    }

    public static ActivityChangelogBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root's own layout attributes have no parent to apply to
        // until the view is attached.
        return new ActivityChangelogBinding(inflater.inflate(R.layout.activity_changelog, null, false));
    }

    public View getRoot() {
        return rootView;
    }
}
