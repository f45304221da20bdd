-- The dictionary database that ships with the app as the asset databases/dictionary. The build
-- (tools/link-resources.sh) runs the files of this folder into it, in name order; DictionaryBackend
-- and LearnDictionaryDatabase open it through SQLiteAssetHelper under the name "dictionary".

-- An English word. word_key is the word in the encoded form that the app's lookups send (made with
-- MainActivity.encode). related, synonyms and antonyms are comma-separated word ids. favourite
-- and status (1: opened from an English search, so in the history) are the user's marks.
CREATE TABLE words (
    id INTEGER PRIMARY KEY,
    word TEXT NOT NULL,
    word_key TEXT NOT NULL,
    related TEXT NOT NULL DEFAULT '',
    synonyms TEXT NOT NULL DEFAULT '',
    antonyms TEXT NOT NULL DEFAULT '',
    favourite INTEGER NOT NULL DEFAULT 0,
    status INTEGER NOT NULL DEFAULT 0
);
CREATE INDEX words_word_key ON words (word_key);

-- One Urdu meaning of a word, with its Roman Urdu. status 1: opened from an Urdu or Roman Urdu
-- search, so in the history.
CREATE TABLE meanings (
    id INTEGER PRIMARY KEY,
    word_id INTEGER NOT NULL REFERENCES words (id),
    meaning TEXT NOT NULL,
    roman TEXT NOT NULL,
    status INTEGER NOT NULL DEFAULT 0
);
CREATE INDEX meanings_word_id ON meanings (word_id);

-- The entries, one line a meaning: word, word_key, meaning, roman.
CREATE TEMP TABLE entry (word TEXT, word_key TEXT, meaning TEXT, roman TEXT);
INSERT INTO entry VALUES
('book', 'S``\', 'کتاب', 'kitaab'),
('word', 'h`cU', 'لفظ', 'lafz'),
('language', ']R_XfRXV', 'زبان', 'zabaan'),
('dictionary', 'UZTeZ`_Rcj', 'لغت', 'lughat'),
('dictionary', 'UZTeZ`_Rcj', 'فرہنگ', 'farhang'),
('knowledge', '\_`h]VUXV', 'علم', 'ilm'),
('teacher', 'eVRTYVc', 'استاد', 'ustaad'),
('teacher', 'eVRTYVc', 'معلم', 'muallim'),
('student', 'defUV_e', 'طالب علم', 'taalib-e-ilm'),
('student', 'defUV_e', 'شاگرد', 'shagird'),
('school', 'dTY``]', 'مدرسہ', 'madrasa'),
('school', 'dTY``]', 'اسکول', 'iskool'),
('question', 'bfVdeZ`_', 'سوال', 'sawaal'),
('answer', 'R_dhVc', 'جواب', 'jawaab'),
('easy', 'VRdj', 'آسان', 'aasaan'),
('simple', 'dZ^a]V', 'سادہ', 'saada'),
('simple', 'dZ^a]V', 'آسان', 'aasaan'),
('difficult', 'UZWWZTf]e', 'مشکل', 'mushkil'),
('hard', 'YRcU', 'سخت', 'sakht'),
('hard', 'YRcU', 'مشکل', 'mushkil'),
('big', 'SZX', 'بڑا', 'bara'),
('large', ']RcXV', 'بڑا', 'bara'),
('large', ']RcXV', 'وسیع', 'wasee'),
('small', 'd^R]]', 'چھوٹا', 'chhota'),
('little', ']Zee]V', 'تھوڑا', 'thora'),
('little', ']Zee]V', 'چھوٹا', 'chhota'),
('good', 'X``U', 'اچھا', 'achha'),
('bad', 'SRU', 'برا', 'bura'),
('happy', 'YRaaj', 'خوش', 'khush'),
('glad', 'X]RU', 'خوش', 'khush'),
('glad', 'X]RU', 'مسرور', 'masroor'),
('sad', 'dRU', 'اداس', 'udaas'),
('sad', 'dRU', 'غمگین', 'ghamgeen'),
('beautiful', 'SVRfeZWf]', 'خوبصورت', 'khoobsurat'),
('pretty', 'acVeej', 'حسین', 'haseen'),
('pretty', 'acVeej', 'خوبصورت', 'khoobsurat'),
('ugly', 'fX]j', 'بدصورت', 'badsoorat'),
('day', 'URj', 'دن', 'din'),
('night', '_ZXYe', 'رات', 'raat'),
('light', ']ZXYe', 'روشنی', 'roshni'),
('dark', 'URc\', 'اندھیرا', 'andhera'),
('dark', 'URc\', 'تاریک', 'tareek'),
('hot', 'Y`e', 'گرم', 'garam'),
('cold', 'T`]U', 'ٹھنڈا', 'thanda'),
('cold', 'T`]U', 'سرد', 'sard'),
('sun', 'df_', 'سورج', 'sooraj'),
('moon', '^``_', 'چاند', 'chaand'),
('star', 'deRc', 'ستارہ', 'sitaara'),
('sky', 'd\j', 'آسمان', 'aasmaan'),
('earth', 'VRceY', 'زمین', 'zameen'),
('world', 'h`c]U', 'دنیا', 'duniya'),
('water', 'hReVc', 'پانی', 'paani'),
('fire', 'WZcV', 'آگ', 'aag'),
('tree', 'ecVV', 'درخت', 'darakht'),
('tree', 'ecVV', 'پیڑ', 'per'),
('flower', 'W]`hVc', 'پھول', 'phool'),
('bird', 'SZcU', 'پرندہ', 'parinda'),
('house', 'Y`fdV', 'گھر', 'ghar'),
('house', 'Y`fdV', 'مکان', 'makaan'),
('home', 'Y`^V', 'گھر', 'ghar'),
('city', 'TZej', 'شہر', 'shehar'),
('village', 'gZ]]RXV', 'گاؤں', 'gaaon'),
('mother', '^`eYVc', 'ماں', 'maan'),
('mother', '^`eYVc', 'والدہ', 'walida'),
('father', 'WReYVc', 'باپ', 'baap'),
('father', 'WReYVc', 'والد', 'walid'),
('friend', 'WcZV_U', 'دوست', 'dost'),
('enemy', 'V_V^j', 'دشمن', 'dushman'),
('love', ']`gV', 'محبت', 'mohabbat'),
('love', ']`gV', 'پیار', 'pyaar'),
('hate', 'YReV', 'نفرت', 'nafrat'),
('rich', 'cZTY', 'امیر', 'ameer'),
('poor', 'a``c', 'غریب', 'ghareeb'),
('fast', 'WRde', 'تیز', 'tez'),
('slow', 'd]`h', 'آہستہ', 'aahista'),
('slow', 'd]`h', 'سست', 'sust'),
('true', 'ecfV', 'سچ', 'sach'),
('false', 'WR]dV', 'جھوٹ', 'jhoot'),
('brave', 'ScRgV', 'بہادر', 'bahadur'),
('coward', 'T`hRcU', 'بزدل', 'buzdil'),
('peace', 'aVRTV', 'امن', 'aman'),
('war', 'hRc', 'جنگ', 'jang'),
('life', ']ZWV', 'زندگی', 'zindagi'),
('death', 'UVReY', 'موت', 'maut'),
('heart', 'YVRce', 'دل', 'dil'),
('eye', 'VjV', 'آنکھ', 'aankh'),
('time', 'eZ^V', 'وقت', 'waqt'),
('new', '_Vh', 'نیا', 'naya'),
('old', '`]U', 'پرانا', 'purana'),
('old', '`]U', 'بوڑھا', 'boorha'),
('king', '\Z_X', 'بادشاہ', 'baadshah'),
('queen', 'bfVV_', 'ملکہ', 'malika');

INSERT INTO words (word, word_key) SELECT word, word_key FROM entry GROUP BY word ORDER BY min(rowid);
INSERT INTO meanings (word_id, meaning, roman)
    SELECT words.id, entry.meaning, entry.roman FROM entry JOIN words ON words.word = entry.word ORDER BY entry.rowid;

-- Links between words, each pair once; both words of a pair get the other's id.
CREATE TEMP TABLE link (kind TEXT, a TEXT, b TEXT);
INSERT INTO link VALUES
('synonyms', 'big', 'large'), ('synonyms', 'small', 'little'), ('synonyms', 'easy', 'simple'),
('synonyms', 'difficult', 'hard'), ('synonyms', 'happy', 'glad'), ('synonyms', 'beautiful', 'pretty'),
('synonyms', 'house', 'home'),
('antonyms', 'big', 'small'), ('antonyms', 'large', 'little'), ('antonyms', 'good', 'bad'),
('antonyms', 'happy', 'sad'), ('antonyms', 'glad', 'sad'), ('antonyms', 'beautiful', 'ugly'),
('antonyms', 'pretty', 'ugly'), ('antonyms', 'day', 'night'), ('antonyms', 'light', 'dark'),
('antonyms', 'hot', 'cold'), ('antonyms', 'easy', 'difficult'), ('antonyms', 'simple', 'hard'),
('antonyms', 'rich', 'poor'), ('antonyms', 'fast', 'slow'), ('antonyms', 'true', 'false'),
('antonyms', 'brave', 'coward'), ('antonyms', 'peace', 'war'), ('antonyms', 'life', 'death'),
('antonyms', 'question', 'answer'), ('antonyms', 'new', 'old'), ('antonyms', 'friend', 'enemy'),
('antonyms', 'love', 'hate'),
('related', 'book', 'word'), ('related', 'book', 'knowledge'), ('related', 'book', 'school'),
('related', 'dictionary', 'word'), ('related', 'dictionary', 'language'), ('related', 'dictionary', 'book'),
('related', 'word', 'language'), ('related', 'teacher', 'student'), ('related', 'teacher', 'school'),
('related', 'student', 'school'), ('related', 'teacher', 'knowledge'), ('related', 'question', 'knowledge'),
('related', 'sun', 'moon'), ('related', 'sun', 'star'), ('related', 'sun', 'sky'), ('related', 'sun', 'day'),
('related', 'moon', 'star'), ('related', 'moon', 'night'), ('related', 'moon', 'sky'), ('related', 'star', 'sky'),
('related', 'earth', 'world'), ('related', 'earth', 'sky'), ('related', 'water', 'fire'), ('related', 'fire', 'hot'),
('related', 'tree', 'flower'), ('related', 'tree', 'bird'), ('related', 'bird', 'sky'), ('related', 'house', 'city'),
('related', 'city', 'village'), ('related', 'mother', 'father'), ('related', 'king', 'queen'),
('related', 'heart', 'love'), ('related', 'eye', 'light'), ('related', 'time', 'day'), ('related', 'time', 'night');

UPDATE words SET
    related = coalesce((SELECT group_concat(other.id) FROM link JOIN words other ON other.word IN (link.a, link.b)
        WHERE link.kind = 'related' AND words.word IN (link.a, link.b) AND other.id <> words.id), ''),
    synonyms = coalesce((SELECT group_concat(other.id) FROM link JOIN words other ON other.word IN (link.a, link.b)
        WHERE link.kind = 'synonyms' AND words.word IN (link.a, link.b) AND other.id <> words.id), ''),
    antonyms = coalesce((SELECT group_concat(other.id) FROM link JOIN words other ON other.word IN (link.a, link.b)
        WHERE link.kind = 'antonyms' AND words.word IN (link.a, link.b) AND other.id <> words.id), '');

-- The version that LearnDictionaryDatabase and DictionaryBackend open it with.
PRAGMA user_version = 5;
