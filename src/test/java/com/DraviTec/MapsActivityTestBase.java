package com.DraviTec;

import static org.robolectric.Shadows.shadowOf;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts MapsActivity as Android does, with the data of a fresh start, and finds its map. */
public abstract class MapsActivityTestBase {

	ActivityController<MapsActivity> controller;
	MapsActivity activity;
	GoogleMap map;

	@Before
	public void start() {
		VectorSolutionData.NewVectorSolutionData();
		VectorSolutionData.plotFlag = false;
		controller = Robolectric.buildActivity(MapsActivity.class).setup();
		activity = controller.get();
		((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map))
				.getMapAsync(m -> map = m);
	}
}
