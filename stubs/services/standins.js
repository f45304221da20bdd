// Stand-ins for the outside services that the app's code names, at http://localhost:1338/ (the Parse
// Config keys that server/index.js seeds point here). Node built-ins only. Each answers in the form the
// app's code parses, computed from the request:
//   GET  /api/v1.5/tr/translate?key&text&lang  word translator (Yandex): XML <Translation><text>…</text>
//   GET  /get?q&langpair=from|to               phrase translator (MyMemory): JSON responseData.translatedText
//        Both translate word by word: a word of the small table below in either direction, else a
//        letter-by-letter transliteration into the target's script (Arabic script for ur/ar/fa, else Latin).
//   GET  /api/?key&q                           picture search (Pixabay): JSON hits[].webformatURL/largeImageURL,
//        one hit per letter of q up to three, each /img/<q>-<i>.png
//   GET  /img/<name>.png                       a 32x32 PNG (64x64 with ?large) of one colour: the first
//        three bytes of md5(<name>)
//   GET  /w/api.php?…&titles=X                 encyclopedia intro (Wikipedia): query.pages.<id>.extract,
//        <id> and the text made from the title
//   POST /v2/models/<id>/outputs               image-safety model (Clarifai v2 predict, as the clarifai2
//        client sends it): concepts sfw/nsfw. The image comes as data.image.url (fetched) or .base64.
//        RULE: nsfw = the share of skin-toned pixels (R>95, G>40, B>20, R-max(G,B)>15), read from the
//        pixels of an 8-bit PNG, or from the raw bytes taken as RGB triples for any other format; sfw = 1-nsfw.
//   POST /files/ (multipart: uploadedfile, file_name) and GET /files/<name>   the chat's media files,
//        kept in $FILES_DIR (default: <tmp>/urdutoenglishdictionary-files)
//   POST /ask {"question"} → {"answer"}         Ask AI: the meanings of the question's words found in the table,
//        else the transliteration of its longest word
const http = require('http');
const fs = require('fs');
const os = require('os');
const path = require('path');
const zlib = require('zlib');
const crypto = require('crypto');

const PORT = 1338;
const BASE = `http://localhost:${PORT}/`;
const FILES_DIR = process.env.FILES_DIR || path.join(os.tmpdir(), 'urdutoenglishdictionary-files');
fs.mkdirSync(FILES_DIR, { recursive: true });

// English → Urdu words; the reverse direction uses the same table.
const WORDS = {
  water: 'پانی', book: 'کتاب', house: 'گھر', love: 'محبت', friend: 'دوست', good: 'اچھا', bad: 'برا',
  day: 'دن', night: 'رات', sun: 'سورج', moon: 'چاند', man: 'آدمی', woman: 'عورت', child: 'بچہ',
  eat: 'کھانا', go: 'جانا', come: 'آنا', i: 'میں', you: 'تم', he: 'وہ', we: 'ہم', is: 'ہے', are: 'ہیں',
  the: '', a: 'ایک', and: 'اور', my: 'میرا', name: 'نام', hello: 'سلام', thanks: 'شکریہ', yes: 'ہاں',
  no: 'نہیں', big: 'بڑا', small: 'چھوٹا', heart: 'دل', city: 'شہر', world: 'دنیا', time: 'وقت',
};
const URDU = Object.fromEntries(Object.entries(WORDS).filter(([, u]) => u).map(([e, u]) => [u, e]));
const TO_ARABIC = { a: 'ا', b: 'ب', c: 'ک', d: 'د', e: 'ے', f: 'ف', g: 'گ', h: 'ہ', i: 'ی', j: 'ج', k: 'ک',
  l: 'ل', m: 'م', n: 'ن', o: 'و', p: 'پ', q: 'ق', r: 'ر', s: 'س', t: 'ت', u: 'و', v: 'و', w: 'و', x: 'کس',
  y: 'ی', z: 'ز' };
const TO_LATIN = { 'ا': 'a', 'آ': 'aa', 'ب': 'b', 'پ': 'p', 'ت': 't', 'ٹ': 't', 'ث': 's', 'ج': 'j', 'چ': 'ch',
  'ح': 'h', 'خ': 'kh', 'د': 'd', 'ڈ': 'd', 'ذ': 'z', 'ر': 'r', 'ڑ': 'r', 'ز': 'z', 'ژ': 'zh', 'س': 's',
  'ش': 'sh', 'ص': 's', 'ض': 'z', 'ط': 't', 'ظ': 'z', 'ع': 'a', 'غ': 'gh', 'ف': 'f', 'ق': 'q', 'ک': 'k',
  'ك': 'k', 'گ': 'g', 'ل': 'l', 'م': 'm', 'ن': 'n', 'ں': 'n', 'و': 'o', 'ہ': 'h', 'ه': 'h', 'ھ': 'h',
  'ی': 'i', 'ي': 'y', 'ے': 'e', 'ء': '' };
const ARABIC_SCRIPT = ['ur', 'ar', 'fa'];
const isArabicScript = (w) => /[\u0600-\u06FF]/.test(w);
const mapLetters = (w, table) => [...w].map((c) => (c in table ? table[c] : c)).join('');

function translateWord(word, to) {
  const lower = word.toLowerCase();
  const english = isArabicScript(word) ? (URDU[word] || mapLetters(word, TO_LATIN)) : lower;
  if (!ARABIC_SCRIPT.includes(to)) return english;
  if (to === 'ur' && english in WORDS) return WORDS[english];
  return isArabicScript(word) ? word : mapLetters(english, TO_ARABIC);
}

function translate(text, to) {
  return String(text).split(/\s+/).filter(Boolean).map((w) => {
    const [, lead, core, tail] = w.match(/^([^\p{L}]*)(.*?)([^\p{L}]*)$/u);
    return lead + translateWord(core, to) + tail;
  }).filter(Boolean).join(' ');
}

function ask(question) {
  const words = question.split(/[^\p{L}]+/u).filter(Boolean);
  const known = words.filter((w) => WORDS[w.toLowerCase()] || URDU[w]);
  if (known.length) {
    return known.map((w) => (URDU[w] ? `"${w}" means "${URDU[w]}" in English.`
      : `"${w}" means "${WORDS[w.toLowerCase()]}" in Urdu.`)).join(' ');
  }
  if (!words.length) return 'Please ask about a word.';
  const longest = words.reduce((a, b) => (b.length > a.length ? b : a));
  return `"${longest}" is written "${translate(longest, isArabicScript(longest) ? 'en' : 'ur')}" in the other script.`;
}

// PNG writing and reading (8-bit, no interlace).
const CRC_TABLE = Array.from({ length: 256 }, (_, n) => {
  for (let k = 0; k < 8; k++) n = n & 1 ? 0xedb88320 ^ (n >>> 1) : n >>> 1;
  return n >>> 0;
});
function crc32(buf) {
  let c = 0xffffffff;
  for (const b of buf) c = CRC_TABLE[(c ^ b) & 0xff] ^ (c >>> 8);
  return (c ^ 0xffffffff) >>> 0;
}
function chunk(type, data) {
  const out = Buffer.alloc(12 + data.length);
  out.writeUInt32BE(data.length, 0);
  out.write(type, 4, 'latin1');
  data.copy(out, 8);
  out.writeUInt32BE(crc32(out.subarray(4, 8 + data.length)), 8 + data.length);
  return out;
}
function solidPng(size, [r, g, b]) {
  const ihdr = Buffer.alloc(13);
  ihdr.writeUInt32BE(size, 0);
  ihdr.writeUInt32BE(size, 4);
  ihdr.set([8, 2, 0, 0, 0], 8);
  const row = Buffer.concat([Buffer.from([0]), Buffer.from(Array(size).fill([r, g, b]).flat())]);
  return Buffer.concat([Buffer.from('89504e470d0a1a0a', 'hex'), chunk('IHDR', ihdr),
    chunk('IDAT', zlib.deflateSync(Buffer.concat(Array(size).fill(row)))), chunk('IEND', Buffer.alloc(0))]);
}
// Returns the pixels as RGB triples, or null when the bytes are no 8-bit PNG of a kind read here.
function pngPixels(buf) {
  if (buf.length < 33 || buf.toString('hex', 0, 8) !== '89504e470d0a1a0a') return null;
  const width = buf.readUInt32BE(16), height = buf.readUInt32BE(20), depth = buf[24], type = buf[25];
  const channels = { 0: 1, 2: 3, 4: 2, 6: 4 }[type];
  if (depth !== 8 || !channels || buf[28] !== 0) return null;
  const idat = [];
  for (let at = 8; at + 8 <= buf.length; at += 12 + buf.readUInt32BE(at)) {
    if (buf.toString('latin1', at + 4, at + 8) === 'IDAT') idat.push(buf.subarray(at + 8, at + 8 + buf.readUInt32BE(at)));
  }
  const raw = zlib.inflateSync(Buffer.concat(idat));
  const stride = width * channels, out = [];
  let prev = Buffer.alloc(stride);
  for (let y = 0; y < height; y++) {
    const filter = raw[y * (stride + 1)], line = Buffer.from(raw.subarray(y * (stride + 1) + 1, (y + 1) * (stride + 1)));
    for (let i = 0; i < stride; i++) {
      const a = i >= channels ? line[i - channels] : 0, b = prev[i], c = i >= channels ? prev[i - channels] : 0;
      const p = a + b - c, pa = Math.abs(p - a), pb = Math.abs(p - b), pc = Math.abs(p - c);
      const pred = [0, a, b, (a + b) >> 1, pa <= pb && pa <= pc ? a : pb <= pc ? b : c][filter];
      line[i] = (line[i] + pred) & 0xff;
    }
    for (let x = 0; x < width; x++) {
      const px = line.subarray(x * channels, x * channels + channels);
      out.push(channels < 3 ? [px[0], px[0], px[0]] : [px[0], px[1], px[2]]);
    }
    prev = line;
  }
  return out;
}
function nsfwScore(bytes) {
  let pixels = pngPixels(bytes);
  if (!pixels) {
    pixels = [];
    for (let i = 0; i + 2 < bytes.length; i += 3) pixels.push([bytes[i], bytes[i + 1], bytes[i + 2]]);
  }
  const skin = pixels.filter(([r, g, b]) => r > 95 && g > 40 && b > 20 && r - Math.max(g, b) > 15).length;
  return pixels.length ? skin / pixels.length : 0;
}

function fetchBytes(url) {
  return new Promise((resolve, reject) => {
    http.get(url, (res) => {
      const parts = [];
      res.on('data', (d) => parts.push(d));
      res.on('end', () => (res.statusCode === 200 ? resolve(Buffer.concat(parts)) : reject(new Error('HTTP ' + res.statusCode))));
    }).on('error', reject);
  });
}

function multipart(body, contentType) {
  const m = /boundary=(?:"([^"]+)"|([^;]+))/.exec(contentType || '');
  const fields = {};
  if (!m) return fields;
  const sep = Buffer.from('--' + (m[1] || m[2]));
  let at = body.indexOf(sep);
  while (at >= 0) {
    const next = body.indexOf(sep, at + sep.length);
    if (next < 0) break;
    const part = body.subarray(at + sep.length + 2, next - 2);
    const headEnd = part.indexOf('\r\n\r\n');
    const head = part.subarray(0, headEnd).toString();
    const name = /name="([^"]*)"/.exec(head);
    const filename = /filename="([^"]*)"/.exec(head);
    if (name) fields[name[1]] = { data: part.subarray(headEnd + 4), filename: filename && filename[1] };
    at = next;
  }
  return fields;
}

async function handle(req, body) {
  const url = new URL(req.url, BASE);
  const q = (k) => url.searchParams.get(k) || '';
  const p = url.pathname;
  const json = (obj, status = 200) => [status, 'application/json; charset=utf-8', JSON.stringify(obj)];
  if (p === '/api/v1.5/tr/translate') {
    const lang = q('lang').split('-').pop();
    const text = translate(q('text'), lang).replace(/&/g, '&amp;').replace(/</g, '&lt;');
    return [200, 'text/xml; charset=utf-8',
      `<?xml version="1.0" encoding="utf-8"?><Translation code="200" lang="${q('lang')}"><text>${text}</text></Translation>`];
  }
  if (p === '/get') {
    const to = q('langpair').split('|')[1] || 'en';
    return json({ responseData: { translatedText: translate(q('q'), to), match: 1 }, responseStatus: 200 });
  }
  if (p === '/api/') {
    const word = q('q');
    const hits = Array.from({ length: Math.min(3, word.length) }, (_, i) => {
      const img = BASE + 'img/' + encodeURIComponent(`${word}-${i}`) + '.png';
      return { id: i + 1, tags: word, webformatURL: img, largeImageURL: img + '?large' };
    });
    return json({ total: hits.length, totalHits: hits.length, hits });
  }
  if (p.startsWith('/img/') && p.endsWith('.png')) {
    const name = decodeURIComponent(p.slice(5, -4));
    return [200, 'image/png', solidPng(url.searchParams.has('large') ? 64 : 32, crypto.createHash('md5').update(name).digest())];
  }
  if (p === '/w/api.php') {
    const title = q('titles');
    const id = crypto.createHash('md5').update(title).digest().readUInt32BE(0) % 1000000;
    const extract = `<p><b>${title}</b> is a word of ${[...title].length} letters; in Urdu it is written `
      + `${translate(title, 'ur')}, and read as ${translate(translate(title, 'ur'), 'en')}.</p>`;
    return json({ batchcomplete: '', query: { pages: { [id]: { pageid: id, ns: 0, title, extract } } } });
  }
  const model = /^\/v2\/models\/([^/]+)(?:\/versions\/[^/]+)?\/outputs$/.exec(p);
  if (model && req.method === 'POST') {
    const ok = { code: 10000, description: 'Ok' };
    const outputs = [];
    for (const [i, input] of (JSON.parse(body.toString() || '{}').inputs || []).entries()) {
      const image = (input.data && input.data.image) || {};
      let bytes;
      try {
        bytes = image.base64 ? Buffer.from(image.base64, 'base64') : await fetchBytes(image.url);
      } catch (e) {
        return json({ status: { code: 30002, description: 'Download failed', details: e.message }, outputs: [] }, 400);
      }
      const nsfw = nsfwScore(bytes);
      const concepts = [{ id: 'sfw', name: 'sfw', value: 1 - nsfw, app_id: 'main' },
        { id: 'nsfw', name: 'nsfw', value: nsfw, app_id: 'main' }].sort((a, b) => b.value - a.value);
      outputs.push({ id: 'output' + i, status: ok, created_at: new Date().toISOString(), data: { concepts },
        model: { id: model[1], name: 'nsfw', app_id: 'main', output_info: { type: 'concept', type_ext: 'concept' } } });
    }
    return json({ status: ok, outputs });
  }
  if (p === '/files/' && req.method === 'POST') {
    const fields = multipart(body, req.headers['content-type']);
    const file = fields.uploadedfile;
    if (!file) return json({ error: 'no uploadedfile' }, 400);
    const name = path.basename((fields.file_name && fields.file_name.data.toString()) || file.filename || 'upload');
    fs.writeFileSync(path.join(FILES_DIR, name), file.data);
    return json({ name, url: BASE + 'files/' + encodeURIComponent(name), size: file.data.length });
  }
  if (p.startsWith('/files/') && req.method === 'GET') {
    const file = path.join(FILES_DIR, path.basename(decodeURIComponent(p.slice(7))));
    if (!fs.existsSync(file)) return [404, 'text/plain', 'not found'];
    return [200, 'application/octet-stream', fs.readFileSync(file)];
  }
  if (p === '/ask' && req.method === 'POST') {
    return json({ answer: ask(String(JSON.parse(body.toString() || '{}').question || '')) });
  }
  return [404, 'text/plain', 'no stand-in for ' + req.method + ' ' + p];
}

http.createServer((req, res) => {
  const parts = [];
  req.on('data', (d) => parts.push(d));
  req.on('end', async () => {
    let reply;
    try {
      reply = await handle(req, Buffer.concat(parts));
    } catch (e) {
      reply = [500, 'text/plain', String(e && e.stack)];
    }
    res.writeHead(reply[0], { 'Content-Type': reply[1] });
    res.end(reply[2]);
  });
}).listen(PORT, () => console.log('stand-ins ready at ' + BASE));
