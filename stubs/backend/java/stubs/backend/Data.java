/*
 * Stand-in for the app's backend (the real server can't be had): the shape of the data file it
 * ships (stubs/backend/data/data.json), read with Gson. Field names follow the JSON keys.
 */
package stubs.backend;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

class Data {

    static class App {
        String version;
        String summary;
        String download_url;
        int is_compel;
    }

    static class Live {
        int partner_id;
        String secret;
    }

    static class Project {
        int id;
        String name;
        String icon;
    }

    static class Page {
        int id;
        int project;
        boolean home;
        String name;
        List<Module> modules = new ArrayList<>();
    }

    static class Module {
        int id;
        int type;
        String name;
        Integer link_page_id;
        Integer link_page_type;
        Integer link_type;
        String link_url;
        List<Item> items = new ArrayList<>();
    }

    /** One entry of a page module: a link, a product or a live lesson. */
    static class Item {
        String title;
        String subtitle;
        String img;
        Integer link_page_type;
        Integer link_page_id;
        Integer link_type;
        String link_url;
        Integer product_id;
        Integer lesson_id;
    }

    static class Product {
        int id;
        int project;
        int type;
        String name;
        String img;
        String sale_price;
        String orgi_price;
        int buyers;
        String intro;
        String service_intro;
        String qrcode;
        String wechat;
        String qrcode_desc;
        List<Material> materials = new ArrayList<>();
        List<Chapter> chapters = new ArrayList<>();
        List<Integer> includes = new ArrayList<>();

        boolean isFree() {
            return Double.parseDouble(sale_price) == 0.0;
        }
    }

    static class Material {
        int id;
        String file_name;
        String file;
    }

    static class Chapter {
        int id;
        String name;
        List<Lesson> lessons = new ArrayList<>();
    }

    static class Lesson {
        int id;
        String name;
        int source_type;
        int course_type;
        int is_free;
        long duration;
        long start_in;
        long length;
        boolean paused;
        long room_id;
        int course_from;
        String material;
        List<Message> messages = new ArrayList<>();
    }

    static class Message {
        long videoTime;
        String name;
        String content;
        String avatar;
        int role;
    }

    static class Subject {
        int id;
        int project;
        String name;
        List<QChapter> chapters = new ArrayList<>();
    }

    static class QChapter {
        int id;
        String name;
        List<Section> sections = new ArrayList<>();
    }

    static class Section {
        int id;
        String name;
        List<Question> questions = new ArrayList<>();
    }

    static class Question {
        int id;
        String type;
        String title;
        List<String> options = new ArrayList<>();
        String answer;
        String analysis;
        int score;
    }

    static class Exam {
        int id;
        int subject;
        int type;
        String name;
        String duration;
        int result_open;
        List<Integer> questions = new ArrayList<>();
    }

    static class Article {
        String path;
        String title;
        String body;
    }

    App app;
    String assistant_wechat;
    Live live;
    List<Project> projects = new ArrayList<>();
    List<Page> pages = new ArrayList<>();
    List<Product> products = new ArrayList<>();
    List<Subject> subjects = new ArrayList<>();
    List<Exam> exams = new ArrayList<>();
    List<Article> articles = new ArrayList<>();
    List<String> exam_notice = new ArrayList<>();

    /**
     * Reads /backend/data.json from the classpath (the test resources), or, when that is absent,
     * the file stubs/backend/data/data.json under the working directory.
     */
    static Data load() {
        try {
            InputStream in = Data.class.getResourceAsStream("/backend/data.json");
            if (in == null) {
                in = new FileInputStream(new File("stubs/backend/data/data.json"));
            }
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return new Gson().fromJson(reader, Data.class);
            }
        } catch (IOException e) {
            throw new IllegalStateException("backend data file not found", e);
        }
    }
}
