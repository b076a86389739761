/*
 * Downloads the category document and turns each categorie element, in document order, into a
 * VBCategory built from the text of its first nom and code children.
 */
package com.eltenia.videobuzzy;

import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Fetches the category list over HTTP; returns null when the download or parsing fails.
 */
public class XmlCategoryLoader extends CategoryLoader {

	@Override
	public List<VBCategory> load() {
		List<VBCategory> myCatList = new ArrayList<VBCategory>();
		try {
			NodeList myNodes = DocumentBuilderFactory.newInstance().newDocumentBuilder()
					.parse("http://m.clipsite.example/ws/liste_categorie.php").getElementsByTagName("categorie");
			for (int i = 0; i < myNodes.getLength(); i++) {
				Element myCat = (Element) myNodes.item(i);
				myCatList.add(new VBCategory(myCat.getElementsByTagName("nom").item(0).getTextContent(),
						myCat.getElementsByTagName("code").item(0).getTextContent()));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure, even in one entry, yields null rather than the categories read so far.
			return null;
		}
		return myCatList;
	}
}
