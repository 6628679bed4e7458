/*
 * Search page: a text field, search and clear buttons and a city-or-name sort group drive
 * SearchAction. Its results come back through showResults and appear in a newly built list inside
 * a holder frame. The searching flag lets search() start only one search until resetSearching
 * clears it, while runSearch is unguarded and runs on every button press, keyboard Done or sort
 * change. Tapping a row opens its detail using the row's Integer tag, and the last ToggleBuffer is
 * kept for MainActivity's map button.
 */
package com.callaria.sberny.view.activities.main.pages;

import android.content.Context;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.callaria.sberny.R;
import com.callaria.sberny.actions.DetailAction;
import com.callaria.sberny.actions.SearchAction;
import com.callaria.sberny.data.search.ToggleBuffer;
import com.callaria.sberny.view.BPApp;
import com.callaria.sberny.view.activities.main.MainActivity;
import com.callaria.sberny.view.helpers.PointListAdapter;

public final class SearchPage extends FrameLayout implements View.OnClickListener,
    AdapterView.OnItemClickListener, RadioGroup.OnCheckedChangeListener, TextView.OnEditorActionListener {

  /**
   * Set by search() and cleared only by resetSearching, so page switches trigger at most one
   * automatic search until MainActivity resets the flag.
   */
  private boolean        searching  = false;
  /**
   * Limits the name-sort hint toast to once per page instance.
   */
  private boolean        hintShown  = false;
  /**
   * The last buffer passed to showResults; null before the first result.
   */
  private ToggleBuffer results = null;

  private EditText       searchText;
  private Button         searchButton, clearButton;

  private RadioGroup     sortGroup;
  private FrameLayout            resultsHolder;
  private ListView                 resultsList = null;

  public SearchPage(MainActivity activity) {
    super(activity);

    LayoutInflater.from(activity).inflate(R.layout.page_abclist, this);
    setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

    clearButton = (Button) findViewById(R.id.clearButton);
    clearButton.setOnClickListener(this);

    searchText = (EditText) findViewById(R.id.searchText);
    searchText.setOnEditorActionListener(this);

    searchButton = (Button) findViewById(R.id.searchButton);
    searchButton.setOnClickListener(this);

    resultsHolder = (FrameLayout) findViewById(R.id.points_list_holder);

    sortGroup = (RadioGroup) findViewById(R.id.sort_rg);
    // City sort is the default; the check happens before the listener is attached, so it does not
    // start a search.
    sortGroup.check(R.id.sort_by_city_radio);
    sortGroup.setOnCheckedChangeListener(this);
  }

  private void runSearch() {
	// Does nothing until BPApp.database is set.
	if(BPApp.database == null)
	      return;
    // Any checked id other than the city radio sorts by name.
    boolean sortByCity = sortGroup.getCheckedRadioButtonId() == R.id.sort_by_city_radio;
    String expression = searchText.getText().toString();
    new SearchAction((MainActivity) getContext(), expression, sortByCity).start();
  }

  public final void search() {
    if (!searching) {
      searching = true;
      runSearch();
    }
  }

  /**
   * Builds a new ListView on every call and replaces the holder's content, so hasResults is true
   * after the first call. The database must be loaded and result must be non-null.
   */
  public final void showResults(ToggleBuffer result) {
	this.results = result;
    PointListAdapter adapter = new PointListAdapter(getContext(), BPApp.database.getTable(),
            result.getCount(), result.getItems(), result.isEnabled());
    resultsList = new ListView(getContext());

    LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    resultsList.setLayoutParams(layoutParams);
    resultsList.setAdapter(adapter);
    resultsList.setFastScrollEnabled(true);
    resultsList.setOnItemClickListener(this);
    resultsList.setBackgroundColor(Color.TRANSPARENT);
    resultsList.setCacheColorHint(Color.TRANSPARENT);
    resultsList.setDivider(this.getContext().getResources().getDrawable(R.color.YellowDivider));
    resultsList.setDividerHeight(1);

    resultsHolder.removeAllViews();
    resultsHolder.addView(resultsList);
  }

  public final ToggleBuffer getResults() {
    return results;
  }

  public final void resetSearching() {
    searching = false;
  }

  /**
   * True once showResults has put a list into the holder, even if that list has no rows.
   */
  public final boolean hasResults() {
    return resultsHolder.getChildCount() != 0;
  }

  /**
   * Changing the sort clears the filter and reruns the search at once; the hint appears only on
   * the first switch to name sort.
   */
  @Override public final void onCheckedChanged(RadioGroup group, int checkedId) {
    searchText.setText("");
    runSearch();

    if (group.getCheckedRadioButtonId() == R.id.sort_by_name_radio) {
      if (!hintShown) {
        hintShown = true;
        String hint = "M\u00E1-li z\u00E1znam za\u010D\u00EDnat na vlo\u017Een\u00FD filtr, pou\u017Eijte te\u010Dku jako prvn\u00ED symbol";
        Toast.makeText(getContext(), hint, Toast.LENGTH_LONG).show();
      }
    }
  }
  @Override public final void onClick(View view) {
    // Clear only empties the field and does not rerun the search.
    if (view == clearButton)
      searchText.setText("");

    if (view == searchButton)
      runSearch();
  }

  @Override public final boolean onEditorAction(TextView view, int id, KeyEvent key) {
    // Only the Done action is consumed; returning false lets the system handle any other action.
    if (id == EditorInfo.IME_ACTION_DONE) {
      runSearch();

      InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      imm.hideSoftInputFromWindow(searchText.getWindowToken(), 0);
      return true;
    }

    return false;
  }

  @Override public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The station index is read from the row view's tag rather than derived from position.
    Integer index = (Integer) view.getTag();
    new DetailAction((MainActivity) getContext(), index).start();
  }
}
