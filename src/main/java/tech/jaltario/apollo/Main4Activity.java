/*
 * Shows the same six groups and 57 labels as a list. Only the first item of the excel,
 * conversation and automation groups keeps its own icon and value; every other item shows the lock
 * icon and carries "57". onCreate builds the list first, then the RecyclerView and adapter from
 * it, so that order must be kept. The options menu adds a search field whose text changes are
 * passed to the adapter's filter.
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

public class Main4Activity extends AppCompatActivity {


    /**
     * Holds 57 items: three with their own values and 54 that share "57".
     */
    private List<ExampleItem> exampleList;
    /**
     * Set in setUpRecyclerView and read by the search listener. onCreate runs before the options
     * menu is created, so it is set by then.
     */
    private ExampleAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main4);
        // Must run before setUpRecyclerView, which constructs the adapter from exampleList.
        fillExampleList();
        setUpRecyclerView();
    }

    /**
     * The three items marked free keep the values "0", "10" and "50", the same values their labels
     * carry in Main2Activity. Every locked item shares "57", so anything keyed on that value
     * cannot tell locked items apart; "tally 3" and "excel 9", for example, yield the same value.
     */
    private void fillExampleList() {
        exampleList = new ArrayList<>();
        exampleList.add(new ExampleItem(R.drawable.excel, " excel 1 free", "0"));

        // Locked items use the lock drawable instead of their group's icon.
        exampleList.add(new ExampleItem(R.drawable.lock, " excel 2", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, " excel 3", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, " excel 4", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, " excel 5", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, " excel 6", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, " excel 7", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, " excel 8", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, " excel 9", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, " excel 10", "57"));

        exampleList.add(new ExampleItem(R.drawable.convo, "conversation 1 free", "10"));
        exampleList.add(new ExampleItem(R.drawable.lock, "conversation 2", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "conversation 3", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "conversation 4", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "conversation 5", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "conversation 6", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "conversation 7", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "conversation 8", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "conversation 9", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "conversation 10", "57"));

        // The time management, tally and speed learning groups have no free item; all thirty of
        // their items are locked.
        exampleList.add(new ExampleItem(R.drawable.lock, "time management 1", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "time management 2", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "time management 3", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "time management 4", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "time management 5", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "time management 6", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "time management 7", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "time management 8", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "time management 9", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "time management 10", "57"));

        exampleList.add(new ExampleItem(R.drawable.lock, "tally 1", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "tally 2", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "tally 3", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "tally 4", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "tally 5", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "tally 6", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "tally 7", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "tally 8", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "tally 9", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "tally 10", "57"));

        exampleList.add(new ExampleItem(R.drawable.lock, "speed learning 1", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "speed learning 2", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "speed learning 3", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "speed learning 4", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "speed learning 5", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "speed learning 6", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "speed learning 7", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "speed learning 8", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "speed learning 9", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "speed learning 10", "57"));

        // Keeps the value "50", which is this label's position in Main2Activity's list.
        exampleList.add(new ExampleItem(R.drawable.automation, "automation 1 free", "50"));
        exampleList.add(new ExampleItem(R.drawable.lock, "automation 2", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "automation 3", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "automation 4", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "automation 5", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "automation 6", "57"));
        exampleList.add(new ExampleItem(R.drawable.lock, "automation 7", "57"));
    }

    private void setUpRecyclerView() {
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        // The RecyclerView's own size does not depend on adapter content, so a change in item
        // count from filtering does not relayout the view itself.
        recyclerView.setHasFixedSize(true);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new ExampleAdapter(this, exampleList);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.example_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        // Requires example_menu to declare the support SearchView for action_search; otherwise the
        // cast throws ClassCastException.
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Replaces the keyboard's search key with Done.
        searchView.setImeOptions(EditorInfo.IME_ACTION_DONE);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                // Called on each edit, including with an empty string when the field is cleared.
                adapter.getFilter().filter(newText);
                Log.i("button1", "onQueryTextChange: " + newText);
                // Returning false lets the SearchView perform its default behaviour.
                return false;
            }

            @Override
            public boolean onQueryTextSubmit(String s) {
                // Submitting adds nothing, since filtering already follows each text change.
                return false;
            }
        });
        // Returning true makes the menu show.
        return true;
    }
}
