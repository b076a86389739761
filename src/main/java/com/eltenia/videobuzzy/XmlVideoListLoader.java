/*
 * Downloads one page of video articles, optionally limited to a category, and turns the XML list
 * into an array of VideoItem. loadPage builds the query and downloadUrl opens a GET connection.
 * readXML then walks the root's children, building a VideoItem for each article element through
 * readArticle and passing anything else to skip. Simple values come from readText, and the image
 * named in vignette2 is fetched through the instance's ImageCache during parsing. On an I/O or XML
 * failure the stack trace is printed and null is returned instead of an array.
 */
package com.eltenia.videobuzzy;

import android.graphics.Bitmap;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlVideoListLoader extends VideoListLoader 
{
    private static final String theNS = null;
    /**
     * Used by readArticle to turn each vignette2 URL into a bitmap.
     */
    ImageCache theImageCache;
    
    
    public XmlVideoListLoader()
    {
        theImageCache = new ImageCache();
    }
    
    
    /**
     * Same as the two-argument form, called with a VBCategory built from two empty strings.
     */
    public VideoItem[] loadPage(int aPage)
    {
        return loadPage(aPage, new VBCategory("",""));
    }
    
    
    /**
     * Returns an empty array when the root holds no article element, and null when download or
     * parsing fails. A malformed id throws NumberFormatException, which is not caught here.
     */
    public VideoItem[] loadPage(int aPage, VBCategory aCategory)
    {
        VideoItem[] myVideoItems = null;
        //XML parsing
        InputStream myInputStream = null;
        try 
        {
            // Pages are counted from zero by the caller but sent counted from one, so aPage 0
            // requests p=1. The category text is URL-encoded as UTF-8, and UniqueIDManager.id() is
            // sent as uid.
            myInputStream = downloadUrl("http://m.clipsite.example/ws/liste_article.php?p=" + String.valueOf(aPage+1) + "&c=" + URLEncoder.encode(aCategory.getTheCategory(), "utf-8") + "&uid=" + UniqueIDManager.id());
            XmlPullParserFactory myFactory = XmlPullParserFactory.newInstance();
            XmlPullParser myParser = myFactory.newPullParser();
            myParser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
            myParser.setInput(myInputStream, null);
            // Places the parser on the root start tag, whose children readXML walks.
            myParser.nextTag();
            List<VideoItem> myItemList = readXML(myParser);
            // The presized array is filled by toArray, so an empty list gives an empty array
            // rather than null.
            myVideoItems = new VideoItem[myItemList.size()];
            myVideoItems = myItemList.toArray(myVideoItems);
            
        } 
        catch (IOException e) 
        {
            e.printStackTrace();
        }
        catch (XmlPullParserException e) 
        {
            e.printStackTrace();
        }  
        finally 
        {
            // Still null when downloadUrl threw before returning a stream.
            if (myInputStream != null) 
            {
                try 
                {
                    myInputStream.close();
                } catch (IOException e) 
                {
                }
            }
        } 
 
        return  myVideoItems;
    }
    
    
    /**
     * The caller must close the returned stream; it allows 15 s to connect and 10 s per read, and
     * an HTTP error status surfaces as IOException.
     */
    private InputStream downloadUrl(String anUrlString) throws IOException 
    {
        URL url = new URL(anUrlString);
        // This sets a JVM-wide property, so connection reuse stays off for the whole process after
        // the first call.
        System.setProperty("http.keepAlive", "false");
        HttpURLConnection myConnexion = (HttpURLConnection) url.openConnection();
        myConnexion.setReadTimeout(10000 /* milliseconds */);
        myConnexion.setConnectTimeout(15000 /* milliseconds */);
        myConnexion.setRequestMethod("GET");
        myConnexion.setDoInput(true);
        myConnexion.connect();

        return myConnexion.getInputStream();
    } 
 
 
    /**
     * Stops at the first end tag met at this level, the root's closing tag, because readArticle
     * and skip each leave the parser on the end tag of the child they consumed. Articles are kept
     * in document order.
     */
    private List<VideoItem> readXML(XmlPullParser aParser) throws XmlPullParserException, IOException
    {
        List<VideoItem> myArticles = new ArrayList<VideoItem>();
        while (aParser.next() != XmlPullParser.END_TAG) 
        {
            if (aParser.getEventType() != XmlPullParser.START_TAG) 
            {
                continue;
            }
            String myName = aParser.getName();
            if (myName.equals("article")) 
            {
                myArticles.add(readArticle(aParser));
            } 
            else 
            {
                skip(aParser);
            }
        }  
        return myArticles;
    }  
 
    
    /**
     * Only vignette2 yields an image here; a vignette element goes to skip like any unknown one.
     * Missing fields keep 0 or null, and a repeated element overwrites the earlier value.
     */
    private VideoItem readArticle(XmlPullParser aParser) throws XmlPullParserException, IOException 
    {
        aParser.require(XmlPullParser.START_TAG, theNS, "article");
        int myID = 0;
        String myDate = null;
        String myTitle = null;
        String myUrl = null;
        String myVideo = null;
        String myPicture = null;
        Bitmap myBitmap = null;
        String mySummary = null;
        while (aParser.next() != XmlPullParser.END_TAG) 
        {
            if (aParser.getEventType() != XmlPullParser.START_TAG) 
            {
                continue;
            }
            String myName = aParser.getName();
            if (myName.equals("id")) 
            {
                // Empty or non-numeric id text throws NumberFormatException out of loadPage.
                myID = Integer.parseInt(readText(aParser,"id"));
            } 
            else if (myName.equals("date")) 
            {
                myDate = readText(aParser,"date");
            } 
            else if (myName.equals("titre")) 
            {
                myTitle = readText(aParser,"titre");
            } 
            else if (myName.equals("url")) 
            {
                myUrl = readText(aParser,"url");
            } 
            else if (myName.equals("video")) 
            {
                myVideo = readText(aParser,"video");
            } 
            else if (myName.equals("vignette2")) 
            {
                myPicture = readText(aParser,"vignette2");
                // The image is requested as soon as its URL is read, so a page of n articles makes
                // n cache lookups before loadPage returns.
                myBitmap = theImageCache.getImage(myPicture);
            } 
            else if (myName.equals("corps")) 
            {
                mySummary = readText(aParser,"corps");
            } 
            else 
            {
                skip(aParser);
            }
        }  
        // The two slots before the vignette2 URL and bitmap are always null in list items.
        return new VideoItem(myID, myUrl, myTitle, myDate, null, null, myPicture, myBitmap, myVideo, mySummary);
    }


    /**
     * Gives "" for an empty element and leaves the parser on the element's end tag; a nested child
     * fails the last require.
     */
    private String readText(XmlPullParser aParser, String aTag) throws IOException, XmlPullParserException 
    {
        aParser.require(XmlPullParser.START_TAG, theNS, aTag);
        String myText = "";
        if (aParser.next() == XmlPullParser.TEXT) 
        {
            myText = aParser.getText();
            aParser.nextTag();
        }
        aParser.require(XmlPullParser.END_TAG, theNS, aTag);
        return myText;
    }
 
 
    /**
     * Depth counting from 1 on the current start tag: nested starts add 1, ends subtract 1, so
     * <a><b/></a> goes 2, 1, 0 and stops on a's end tag.
     */
    private void skip(XmlPullParser aParser) throws XmlPullParserException, IOException 
    {
        // Throws when called anywhere other than a start tag, since there is no element to
        // consume.
        if (aParser.getEventType() != XmlPullParser.START_TAG) 
        {
            throw new IllegalStateException();
        }
        int myDepth = 1;
        while (myDepth != 0) {
             switch (aParser.next()) 
             {
             case XmlPullParser.END_TAG:
                 myDepth--;
                 break;
                 
             case XmlPullParser.START_TAG:
                 myDepth++;
                 break;
                 
             default:
                 break;
             }
        }
    }
}
