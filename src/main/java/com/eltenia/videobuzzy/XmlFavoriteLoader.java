package com.eltenia.videobuzzy;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Adds or removes a favourite of this installation over HTTP; returns the server's result, 0 when
 * done, and 1 when the request fails.
 */
public class XmlFavoriteLoader {

	public int addFav(int anId) {
		return change("add", anId);
	}

	public int delFav(int anId) {
		return change("del", anId);
	}

	private int change(String anAction, int anId) {
		try {
			// The root element's whole text is the result; a non-number reply throws and counts as
			// 1.
			return Integer.parseInt(DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse("http://m.clipsite.example/ws/favori.php?action=" + anAction + "&id=" + anId + "&uid=" + UniqueIDManager.id())
					.getDocumentElement().getTextContent().trim());
		} catch (Exception e) {
			e.printStackTrace();
			return 1;
		}
	}
}
