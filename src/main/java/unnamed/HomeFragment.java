/*
 * Shows the home list of recipe categories, with a bottom banner ad and a double-press-to-exit
 * back key. On view creation it loads the stored ad ids, fills the static category list from
 * RecipeDatabase only when that list is empty, and binds the list through CategoryAdapter. Tapping
 * a row opens StoryDetailFragment with that row's title and id, replacing the frame container and
 * adding the change to the back stack. onResume clears AdHelper.isResumed, so an interstitial that
 * finishes loading while this screen is showing is not displayed.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.vcrdevlopers.faralivangirecipes.MainActivity;
import com.vcrdevlopers.faralivangirecipes.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class HomeFragment extends BaseFragment {

	private CategoryAdapter adapter;
	/**
	 * Static, so the list outlives the fragment and the database is read only while the list is
	 * empty.
	 */
	public static ArrayList<Category> categories = new ArrayList<Category>();
	private ListView listView;
	private TextView emptyView;
	private ReadingPrefs settings;
	private RecipeDatabase recipeDb;
	private Typeface typeface;
	/**
	 * True for two seconds after a first back press; a second press within that window finishes
	 * the activity.
	 */
	private boolean exitPending = false;
	private int listColumns = 0;
	private int textSize = 16; // default size
	private int typeStyle = Typeface.NORMAL;
	private MainActivity mainActivity;
	private JSONArray bannerIds;
	private JSONArray fullscreenIds;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// The cast requires the host activity to be MainActivity; the stored reference is used for
		// the AdIdStore reads in onCreateView.
		this.mainActivity = (MainActivity) activity;
	}

	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		setHasOptionsMenu(true);

		// inflating the layout xml file.
		View rLayout = inflater.inflate(
				R.layout.fragment_home, container, false);
		// Resets the shared MainActivity.adCount each time this view is created.
		MainActivity.adCount = 0;

		bannerIds = AdIdStore.loadBannerIds(mainActivity);
		fullscreenIds = AdIdStore.loadFullscreenIds(mainActivity);
		LinearLayout adBottomLayout = rLayout
				.findViewById(R.id.adViewLayout);
		// This screen uses banner slot 0, with the stored ids when there are any.
		AdHelper.loadBannerAd(adBottomLayout, getActivity(),
				0, bannerIds);
		typeface = Typeface.createFromAsset(getActivity().getAssets(),
		"AKRUGUJN.TTF");

		MainActivity.setTitleText("ફરાળી વાનગીઓ", typeface);

		emptyView = rLayout.findViewById(R.id.txtNoRecordFound);
		emptyView.setTypeface(AdHelper.primaryTypeface);
		listView = rLayout.findViewById(R.id.listView);
		listView.setOnItemClickListener(new ItemClickListener());

		settings = new ReadingPrefs(getActivity());

		// Each recipe becomes a Category whose id is the recipe's numeric id as a string, which
		// StoryDetailFragment later parses back with Integer.parseInt.
		if ( categories.size() == 0) {
			recipeDb = new RecipeDatabase(getActivity());
			List<Recipe> result = recipeDb.getAllRecipes();
			for ( int i = 0; i < result.size(); i++) {
				categories.add(new Category(result.get(i).getTitle(),Integer.toString(result.get(i).getId())));
			}
			refreshList();
		} else {
			refreshList();
		}

		// Must run after refreshList, because it calls notifyDataSetChanged on the adapter that
		// refreshList creates; on a new fragment the adapter is null before that.
		applyReadingSettings();
		

		// The root view must be focusable and hold focus to receive the key events that
		// BackKeyListener handles.
		rLayout.setFocusableInTouchMode(true);
		rLayout.requestFocus();
		rLayout.setOnKeyListener(new BackKeyListener());
		return rLayout;
	}

	private void applyReadingSettings() {
		textSize = settings.getTextSize();
		typeStyle = settings.getTypeStyle();
		listColumns = settings.getListColumns();
		adapter.notifyDataSetChanged();
	}

	class BackKeyListener implements View.OnKeyListener {
		public boolean onKey(View v, int keyCode, KeyEvent event) {
			// Only the key-up of BACK is consumed; every other key event returns false and is
			// handled by default processing.
			if ((event.getAction() == KeyEvent.ACTION_UP)
					&& (keyCode == KeyEvent.KEYCODE_BACK)) {
				handleBackPress();
				return true;
			}
			return false;
		}
	}

	protected void handleBackPress() {
		if (exitPending) {
			getActivity().finish();
		} else {
			exitPending = true;
			Toast.makeText(getActivity(), "Press once again to exit!",
					Toast.LENGTH_SHORT).show();
			// After 2000 ms the posted task clears exitPending, so a later press starts a new exit
			// attempt.
			new Handler().postDelayed(new ExitResetTask(), 2000);
		}
	}

	class ExitResetTask implements Runnable {
		public void run() {
			exitPending = false;
		}
	}

	public void openDetail(BaseFragment frg, String title, String id) {

		Bundle bundle = new Bundle();
		bundle.putString("title", title);
		bundle.putString("id", id);
		frg.setArguments(bundle);
		FragmentTransaction tx = getActivity().getSupportFragmentManager()
				.beginTransaction();
		
		
		// Because the replace is added to the back stack, the detail screen's back key can pop it
		// and return to this list.
		tx.replace(R.id.frame_container, frg);
		tx.addToBackStack("SubFragment");

		tx.commit();

	}

	private void refreshList() {
		// The empty-state text is shown only when there are no categories; each call builds a new
		// adapter.
		if (categories.size() == 0)
			emptyView.setVisibility(View.VISIBLE);
		else
			emptyView.setVisibility(View.GONE);
		adapter = new CategoryAdapter(getActivity(), categories);

		listView.setAdapter(adapter);
	}

	class ItemClickListener implements AdapterView.OnItemClickListener {

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int pos,
				long rowId) {
			openDetail(new StoryDetailFragment(),
					categories.get(pos).getTitle(), categories.get(pos)
							.getId());
		}
	}

	public void onResume(){
		AdHelper.isResumed=false;
		super.onResume();
	}

}
