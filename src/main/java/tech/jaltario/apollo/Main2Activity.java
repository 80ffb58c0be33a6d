/*
 * Shows a scrollable, searchable list of 57 items in a fixed order. onCreate first fills
 * exampleList, then hands it to a new ExampleAdapter that backs a vertical RecyclerView. These two
 * steps must stay in that order, or the adapter would be built from a null list. The toolbar menu
 * adds a SearchView that passes every text change to the adapter's filter. The list and the
 * adapter are the only state shared between these steps.
 */
package tech.jaltario.apollo;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;

import java.util.ArrayList;
import java.util.List;

public class Main2Activity extends AppCompatActivity {


    /**
     * Written only in fillExampleList and handed to the adapter; nothing else in this class
     * changes it afterwards.
     */
    private List<ExampleItem> exampleList;
    /**
     * Created in setUpRecyclerView and read later by the search listener. onCreate runs before the
     * options menu is built, so it is set by the time a query arrives.
     */
    private ExampleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);
        // Must precede setUpRecyclerView because the adapter is constructed from exampleList;
        // swapping the calls would pass null to the adapter.
        fillExampleList();
        setUpRecyclerView();
    }

    /**
     * Builds six groups in display order: five of ten items and one of seven, 57 in all. The third
     * argument counts up from "0" to "56" and equals each item's position in this list. For
     * example, "conversation 1" is the eleventh item and carries "10". Adding or reordering items
     * without renumbering breaks that match.
     */
    private void fillExampleList() {
        exampleList = new ArrayList<>();
        // The excel labels begin with a space, unlike the labels of the other groups.
        exampleList.add(new ExampleItem(R.drawable.excel, " excel 1", "0"));

        exampleList.add(new ExampleItem(R.drawable.excel, " excel 2", "1"));
        exampleList.add(new ExampleItem(R.drawable.excel, " excel 3", "2"));
        exampleList.add(new ExampleItem(R.drawable.excel, " excel 4", "3"));
        exampleList.add(new ExampleItem(R.drawable.excel, " excel 5", "4"));
        exampleList.add(new ExampleItem(R.drawable.excel, " excel 6", "5"));
        exampleList.add(new ExampleItem(R.drawable.excel, " excel 7", "6"));
        exampleList.add(new ExampleItem(R.drawable.excel, " excel 8", "7"));
        exampleList.add(new ExampleItem(R.drawable.excel, " excel 9", "8"));
        exampleList.add(new ExampleItem(R.drawable.excel, " excel 10", "9"));

        exampleList.add(new ExampleItem(R.drawable.convo, "conversation 1", "10"));
        exampleList.add(new ExampleItem(R.drawable.convo, "conversation 2", "11"));
        exampleList.add(new ExampleItem(R.drawable.convo, "conversation 3", "12"));
        exampleList.add(new ExampleItem(R.drawable.convo, "conversation 4", "13"));
        exampleList.add(new ExampleItem(R.drawable.convo, "conversation 5", "14"));
        exampleList.add(new ExampleItem(R.drawable.convo, "conversation 6", "15"));
        exampleList.add(new ExampleItem(R.drawable.convo, "conversation 7", "16"));
        exampleList.add(new ExampleItem(R.drawable.convo, "conversation 8", "17"));
        exampleList.add(new ExampleItem(R.drawable.convo, "conversation 9", "18"));
        exampleList.add(new ExampleItem(R.drawable.convo, "conversation 10", "19"));

        exampleList.add(new ExampleItem(R.drawable.timemgmt, "time management 1", "20"));
        exampleList.add(new ExampleItem(R.drawable.timemgmt, "time management 2", "21"));
        exampleList.add(new ExampleItem(R.drawable.timemgmt, "time management 3", "22"));
        exampleList.add(new ExampleItem(R.drawable.timemgmt, "time management 4", "23"));
        exampleList.add(new ExampleItem(R.drawable.timemgmt, "time management 5", "24"));
        exampleList.add(new ExampleItem(R.drawable.timemgmt, "time management 6", "25"));
        exampleList.add(new ExampleItem(R.drawable.timemgmt, "time management 7", "26"));
        exampleList.add(new ExampleItem(R.drawable.timemgmt, "time management 8", "27"));
        exampleList.add(new ExampleItem(R.drawable.timemgmt, "time management 9", "28"));
        exampleList.add(new ExampleItem(R.drawable.timemgmt, "time management 10", "29"));

        exampleList.add(new ExampleItem(R.drawable.tally, "tally 1", "30"));
        exampleList.add(new ExampleItem(R.drawable.tally, "tally 2", "31"));
        exampleList.add(new ExampleItem(R.drawable.tally, "tally 3", "32"));
        exampleList.add(new ExampleItem(R.drawable.tally, "tally 4", "33"));
        exampleList.add(new ExampleItem(R.drawable.tally, "tally 5", "34"));
        exampleList.add(new ExampleItem(R.drawable.tally, "tally 6", "35"));
        exampleList.add(new ExampleItem(R.drawable.tally, "tally 7", "36"));
        exampleList.add(new ExampleItem(R.drawable.tally, "tally 8", "37"));
        exampleList.add(new ExampleItem(R.drawable.tally, "tally 9", "38"));
        exampleList.add(new ExampleItem(R.drawable.tally, "tally 10", "39"));

        exampleList.add(new ExampleItem(R.drawable.speedlearning, "speed learning 1", "40"));
        exampleList.add(new ExampleItem(R.drawable.speedlearning, "speed learning 2", "41"));
        exampleList.add(new ExampleItem(R.drawable.speedlearning, "speed learning 3", "42"));
        exampleList.add(new ExampleItem(R.drawable.speedlearning, "speed learning 4", "43"));
        exampleList.add(new ExampleItem(R.drawable.speedlearning, "speed learning 5", "44"));
        exampleList.add(new ExampleItem(R.drawable.speedlearning, "speed learning 6", "45"));
        exampleList.add(new ExampleItem(R.drawable.speedlearning, "speed learning 7", "46"));
        exampleList.add(new ExampleItem(R.drawable.speedlearning, "speed learning 8", "47"));
        exampleList.add(new ExampleItem(R.drawable.speedlearning, "speed learning 9", "48"));
        exampleList.add(new ExampleItem(R.drawable.speedlearning, "speed learning 10", "49"));

        // This last group has only seven items, so the final value is "56" rather than "59".
        exampleList.add(new ExampleItem(R.drawable.automation, "automation 1", "50"));
        exampleList.add(new ExampleItem(R.drawable.automation, "automation 2", "51"));
        exampleList.add(new ExampleItem(R.drawable.automation, "automation 3", "52"));
        exampleList.add(new ExampleItem(R.drawable.automation, "automation 4", "53"));
        exampleList.add(new ExampleItem(R.drawable.automation, "automation 5", "54"));
        exampleList.add(new ExampleItem(R.drawable.automation, "automation 6", "55"));
        exampleList.add(new ExampleItem(R.drawable.automation, "automation 7", "56"));
    }

    private void setUpRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // Tells the RecyclerView that changes in adapter content do not change its own size, so it
        // can skip a full relayout of itself when filtering changes the item count.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        // The activity is passed as the context, together with the full list of 57 items.
        adapter = new ExampleAdapter(this, exampleList);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.example_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // The cast succeeds only if example_menu declares the support-library SearchView as the
        // action view of action_search; any other view class throws ClassCastException here.
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Shows a Done key on the soft keyboard instead of the default search action.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every keystroke and again with an empty string when the text is cleared.
                // The adapter therefore sees each intermediate query in turn, such as "t", "ta",
                // "tal".
                adapter.getFilter().filter(newText);
                Log.i("button1", "onQueryTextChange: " + newText);
                // Returning false leaves the SearchView free to take its default action, such as
                // showing suggestions.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                // Returning false lets the SearchView run its default submit handling. The list is
                // already filtered by the change callback, so submitting adds nothing here.
                return false;
            }
        });
        // Returning true makes the inflated menu visible.
        return true;
    }
}
