/*
 * Checks XmlVideoListLoader.loadPage. Page 0 is the service's first page, and items carry their
 * date, page, picture and video URLs. A page past the end is an empty array, while an unreachable
 * service gives null.
 */
package com.eltenia.videobuzzy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class XmlVideoListLoaderTest extends AppTestBase {

	@Test
	public void pageZeroIsTheServicesFirstPageAndPastTheEndIsEmpty() {
		XmlVideoListLoader myLoader = new XmlVideoListLoader();
		VideoItem[] myPage = myLoader.loadPage(0);
		assertEquals(10, myPage.length);
		assertEquals(6500, myPage[0].getVideoId());
		assertEquals("2013-01-26", myPage[0].getDate());
		assertEquals("http://www.clipsite.example/video-6500.html", myPage[0].getPageUrl());
		assertEquals("http://img.clipsite.example/320/6500.jpg", myPage[0].getPictureUrl());
		assertEquals("http://www.youtube.com/watch?v=b1An1MFwXxQ", myPage[0].getVideoUrl());
		// Page 2 is the third page of ten, and its item at index 5 is 6475.
		assertEquals(6475, myLoader.loadPage(2)[5].getVideoId());
		// Past the end the result is an empty array, not null, unlike the unreachable case below.
		assertEquals(0, myLoader.loadPage(3).length);
	}

	@Test
	public void theCategoryIsEncodedInTheQuery() throws Exception {
		// useData supplies one category and one article whose category code holds a space, & and
		// é. Getting that one article back shows the code survived the query, since a raw & would
		// split the c parameter.
		useData("categorie\tJeux\tjeux & vidéos", "article\t7001\tjeux & vidéos\t2013-02-02\tUn jeu\thttp://videos.clipsite.example/j.mp4\t<p>j</p>");
		VideoItem[] myPage = new XmlVideoListLoader().loadPage(0, new VBCategory("Jeux", "jeux & vidéos"));
		assertEquals(1, myPage.length);
		assertEquals("Un jeu", myPage[0].getTitle());
	}

	@Test
	public void anUnreachableServiceGivesNull() throws Exception {
		unreachable();
		assertNull(new XmlVideoListLoader().loadPage(0));
	}
}
