// The app's own backend: parse-server on PostgreSQL at http://localhost:1337/parse/, with the LiveQuery
// server for the live chat on the same HTTP server (ws://localhost:1337/parse/). Files go to ./files of the
// working directory that server/start.sh gives it. On start it seeds the Parse Config (the app's remote
// settings) with the addresses of the stand-ins on this machine (stubs/services/standins.js).
const crypto = require('crypto');
const { ParseServer } = require('parse-server');
const FSFilesAdapter = require('@parse/fs-files-adapter');

const port = 1337;
const serverURL = `http://localhost:${port}/parse`;
const appId = 'urdutoenglishdictionary';
// Only this process uses the master key: to seed the config below.
const masterKey = crypto.randomBytes(16).toString('hex');
const standins = 'http://localhost:1338/';

// The chat's settings (ConfigHelper's keys): sending on, banned words and blocked messages filtered, images
// for the users a moderator allowed, the image-safety check on, sign-in by ANDROID_ID, and a device with a
// banned account refused. No owner is set, so feedback stays closed.
const bannedWords = ['idiot', 'stupid', 'moron', 'loser', 'bastard', 'bitch', 'whore', 'slut', 'porn', 'nude',
  'fuck', 'shit', 'asshole', 'dickhead', 'kutta', 'kamina', 'kameena', 'harami', 'haramzada', 'ullu ka',
  'gadha', 'badtameez', 'besharam', 'lanati', 'chutiya', 'gandu', 'kanjar', 'bhosdi', 'madarchod', 'behenchod'];
const chatSettings = {
  chatEnabled: true, chatNote: 'Be polite: abusive messages are not sent, and their senders can be blocked.',
  imageAllowedForPermittedUsers: true, imageUnlockInterval: 5, randomRange: 10, messageQueryLimit: 50,
  versionFilterEnabled: true, minVersion: 13, appFilterEnabled: true, duplicateFilterEnabled: true,
  conversationGroupingEnabled: true, ignoreNoticeEnabled: true, unblockByBlockerOnly: true,
  messageFilterEnabled: true, ...Object.fromEntries(bannedWords.map((w, i) => ['bannedWord' + (i + 1), w])),
  blockedMessage1: 'hi', blockedMessage2: 'hello', blockedMessage3: 'salam', blockedMessage4: 'any girl',
  blockedMimeType: 'application/vnd.android.package-archive', videoThumbnailEnabled: true,
  nsfwCheckEnabled: true, nsfwThreshold: 0.85, imageHistoryEnabled: true,
  deviceLoginEnabled: true, loginByDevice3Enabled: true,
  banCheckEnabled: true, banByDevice3Enabled: true, banLimitEnabled: true, banLimit: 0,
  deviceBanCheckEnabled: true, deviceId3CheckEnabled: true, androidIdBanEnabled: true,
};

async function main() {
  await ParseServer.startApp({
    databaseURI: process.env.DATABASE_URI || 'postgres://parse:parse@localhost:5432/parse',
    appId, masterKey, serverURL, port, mountPath: '/parse',
    filesAdapter: new FSFilesAdapter(),
    // The chat signs up with a public ACL, uploads the profile picture before the user exists, creates
    // its classes from the client, and queries _User by device fields.
    allowClientClassCreation: true,
    enforcePrivateUsers: false,
    fileUpload: { enableForPublic: true },
    liveQuery: { classNames: ['ChatMessage'] },
    startLiveQueryServer: true,
  });
  const params = {
    yandexUrl: standins, myMemoryUrl: standins, pixabayUrl: standins, wikipediaUrl: standins,
    clarifaiUrl: standins, fileBaseUrl: standins + 'files/', askAiUrl: standins + 'ask',
    // The translate screen saves its history only with this on.
    translationSavingEnabled: true,
    ...chatSettings,
  };
  const res = await fetch(serverURL + '/config', {
    method: 'PUT',
    headers: { 'X-Parse-Application-Id': appId, 'X-Parse-Master-Key': masterKey, 'Content-Type': 'application/json' },
    body: JSON.stringify({ params }),
  });
  if (!res.ok) throw new Error('config seed failed: ' + (await res.text()));
  console.log('parse-server ready at ' + serverURL);
}

main().catch((e) => { console.error(e); process.exit(1); });
